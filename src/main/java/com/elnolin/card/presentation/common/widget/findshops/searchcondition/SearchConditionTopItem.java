/*
 * A top-bar toggle built in code: a centered text label with an arrow icon to its right, whose
 * image shows expand or close according to a checked flag. Clicks do nothing until a listener is
 * set. With one, each click flips the flag, swaps the icon and passes the item and its new state
 * to the listener.
 */
package com.elnolin.card.presentation.common.widget.findshops.searchcondition;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.utils.CommonUtils;

public class SearchConditionTopItem extends RelativeLayout {
  private Context context;
  private OnTopItemClickListener clickListener;

  protected TextView textView;
  protected ImageView iconView;
  protected boolean checked;


  public interface OnTopItemClickListener {
    void onItemClick(SearchConditionTopItem view, boolean nextState);
  }


  public SearchConditionTopItem(Context context) {
    this(context, null);
  }

  public SearchConditionTopItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  /**
   * Views are added before attributes are applied and the click handler is bound, so later steps
   * can rely on textView and iconView existing.
   */
  private void init(AttributeSet attrs) {
    saveContext();
    initViews();
    applyAttributes(attrs);
    bindClickListener();
  }

  private void bindClickListener() {
    this.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Without a listener the state is left alone, so a bare item never toggles.
        if (clickListener != null) {
          setChecked(!checked);
          clickListener.onItemClick(SearchConditionTopItem.this, checked);
        }
      }
    });
  }

  private void saveContext() {
    context = getContext();
  }

  private void initViews() {
    addTextView();
    addIconView();
  }

  private void applyAttributes(AttributeSet attrs) {
    //TODO 如果有其他的属性, 在这里进一步处理
  }

  private void addTextView() {
    textView = new TextView(context);
    RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams
        (LayoutParams
                .WRAP_CONTENT,
            LayoutParams
                .WRAP_CONTENT);
    textParams.addRule(CENTER_IN_PARENT);
    textView.setLayoutParams(textParams);
    // The id lets the icon be placed to the right of the text by the RelativeLayout rules below.
    textView.setId(R.id.search_condition_top_item_text);
    textView.setTextColor(ContextCompat.getColor(context, R.color
        .white30transparent));
    // The size is taken in scaled pixels, the TextView default unit.
    textView.setTextSize(14);
    textView.setGravity(CENTER_IN_PARENT);
    addView(textView);
  }

  private void addIconView() {
    iconView = new ImageView(context);
    RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams
        (LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
    iconParams.addRule(RIGHT_OF, R.id.search_condition_top_item_text);
    iconParams.addRule(CENTER_VERTICAL);
    iconParams.leftMargin = CommonUtils.dpToPx(context, 8);
    iconView.setLayoutParams(iconParams);
    iconView.setImageResource(R.drawable.icon_expand);
    addView(iconView);
  }

  public void setText(String content) {
    textView.setText(content);
  }

  /**
   * Overloads View.setOnClickListener rather than replacing it; this is the listener the bound
   * click handler forwards to.
   */
  public void setOnClickListener(OnTopItemClickListener listener) {
    this.clickListener = listener;
  }

  public boolean isChecked() {
    return checked;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
    if (this.checked) {
      iconView.setImageResource(R.drawable.icon_close);
    } else {
      iconView.setImageResource(R.drawable.icon_expand);
    }
  }
}
