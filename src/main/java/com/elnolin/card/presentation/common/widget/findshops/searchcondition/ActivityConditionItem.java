/*
 * A clickable condition chip that inflates a layout holding one text view and toggles a checked
 * flag on each click. The flag drives the text view's background, a red gradient when checked and
 * a rounded white shape otherwise. The optional activity listener is told after every toggle.
 */
package com.elnolin.card.presentation.common.widget.findshops.searchcondition;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.presentation.home.findshops.result.FindShopAdapter;

public class ActivityConditionItem extends FrameLayout {

  private FindShopAdapter.OnActivityClickListener activityClickListener;
  private TextView textView;

  /**
   * Starts false, but no background is set until setChecked first runs, so the inflated layout's
   * own background shows until then.
   */
  private boolean checked;

  public ActivityConditionItem(@NonNull Context context) {
    this(context, null);
  }

  public ActivityConditionItem(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ActivityConditionItem(@NonNull Context context, @Nullable AttributeSet attrs, int
      defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
    initClickListener();
  }

  private void initView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.hotpot_condition_view, this);
    textView = (TextView) findViewById(R.id.condition_tv);

  }

  private void initClickListener() {
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Flips the state through setChecked so the background follows, then notifies the
        // listener. The listener's callback takes no argument, so it cannot learn the new state
        // from the call.
        setChecked(!checked);
        if (activityClickListener != null) {
          activityClickListener.onActivityClick();
        }
      }
    });
  }

  private void updateBackground() {
    if (checked) {
      textView.setBackgroundResource(R.drawable.gradient_red_btn);
    } else {
      textView.setBackgroundResource(R.drawable.shape_rounded_white92);
    }
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
    updateBackground();
  }

  public void setText(String text) {
    textView.setText(text);
  }

  public void setOnActivityClickListener(FindShopAdapter.OnActivityClickListener
      activityListener) {
    this.activityClickListener = activityListener;
  }
}
