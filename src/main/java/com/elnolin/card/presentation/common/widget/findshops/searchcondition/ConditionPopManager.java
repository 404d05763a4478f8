/*
 * Owns a popup that lists search conditions in a three-column grid and decides what to show when a
 * top-bar type is tapped. The constructor splits the condition list into food-type entries and all
 * others, then inflates the popup content and binds its views and click handlers, then builds the
 * window. That order matters because the recycler view must be bound before it is configured, and
 * the window needs the inflated view. onTypeSelected switches the adapter between the two lists,
 * shows or dismisses the window and remembers the tapped tag. The reset and confirm buttons clear
 * or apply the adapter's checks.
 */
package com.elnolin.card.presentation.common.widget.findshops.searchcondition;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.findshops.SearchConditionVo;
import com.elnolin.card.module.base.utils.DeviceUtil;
import com.elnolin.card.presentation.common.popwindow.PopWindow;
import com.elnolin.card.presentation.common.widget.findshops.AutoGridLayoutManager;
import com.elnolin.card.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ConditionPopManager {

  private Context context;

  private PopupWindow.OnDismissListener dismissListener;
  private PopWindow popWindow;

  @BindView(R.id.condition_container)
  View mConditionContainer; // 选择窗口的主体

  @BindView(R.id.condition_recycler_view)
  RecyclerView mRecyclerView;

  private LinearLayout popView;

  private SearchConditionAdapter conditionAdapter;
  /**
   * Tag of the last tapped top item. -100 matches no tag the shown items use, so the first tap is
   * never read as a repeat.
   */
  private int lastTag = -100;

  private List<SearchConditionVo> conditions;
  private List<SearchConditionVo> foodConditions;
  private List<SearchConditionVo> otherConditions;


  /**
   * Index in conditions of the last entry whose id matches the food type; stays 0 if none matches.
   */
  private int foodTypeIndex;
  private AutoGridLayoutManager gridLayoutManager;

  public ConditionPopManager(Context context, List<SearchConditionVo> conditions, PopupWindow
      .OnDismissListener dismissListener) {
    this.context = context;
    this.conditions = conditions;
    this.dismissListener = dismissListener;

    initConditionLists();
    initPopView();
    initPopWindow();
  }

  private void initConditionLists() {
    foodConditions = new ArrayList<>();
    otherConditions = new ArrayList<>();
    for (int i = 0; i < conditions.size(); i++) {
      // Each entry goes into exactly one of the two lists, and several food-type matches all land
      // in foodConditions.
      if (SearchConditionVo.BUSINESS_TYPE_MAP.get("food_type").getId
          ().equals(conditions.get(i).getId())) {
        foodTypeIndex = i;
        foodConditions.add(conditions.get(i));
      } else {
        otherConditions.add(conditions.get(i));
      }
    }
  }

  private void initPopView() {
    popView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout
        .layout_condition_pop_window, null);
    ButterKnife.bind(this, popView);
    initRecyclerView();
  }

  private void initRecyclerView() {
    conditionAdapter = new SearchConditionAdapter(context);
    gridLayoutManager = new AutoGridLayoutManager(context, 3, CommonUtils.dpToPx(context, 250),
        GridLayoutManager.VERTICAL, false);
    gridLayoutManager.setAutoMeasureEnabled(false);
    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Header rows span all three columns so each group title sits on its own line, while
        // ordinary items take one column each.
        return conditionAdapter.getItemViewType(position) == SearchConditionAdapter.ItemType.HEADER
            .ordinal() ? 3 : 1;
      }
    });
    mRecyclerView.setLayoutManager(gridLayoutManager);
    mRecyclerView.setAdapter(conditionAdapter);
  }

  private void initPopWindow() {
    popWindow = new PopWindow.Builder(context).setContentView(popView).setSize(DeviceUtil.getScreenWidth(context),
        ViewGroup.LayoutParams.WRAP_CONTENT).setOnDismissListener(dismissListener).setFocusable
        (false).setOutsideTouchable(true).setTouchInterceptor(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Consuming ACTION_OUTSIDE keeps outside touches from reaching the popup's own handling,
        // so touching outside does not dismiss it even though outside touches are enabled. Closing
        // goes through the buttons, the background layout or a repeated tap.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
          return true;
        }
        return false;
      }
    }).build();
    // Zero turns off the window animation; the content is animated instead by the enter animation
    // started in onTypeSelected.
    popWindow.getPopupWindow().setAnimationStyle(0);
  }

  public void onTypeSelected(View v) {

    int tag = (int) v.getTag();

    if (popWindow.isShowing()) {
      // While open, tapping a different item swaps the list in place and tapping the same item
      // again closes the window.
      if (tag != lastTag) {
        if (tag == foodTypeIndex) {
          showConditions(foodConditions);
        } else {
          showConditions(otherConditions);
        }
      } else {
        dismiss();
      }
    } else {
      // 根据点击的不同而删选不同的类型
      if (tag == foodTypeIndex) {
        showConditions(foodConditions);
      } else {
        showConditions(otherConditions);
      }

      // API 24 上按屏幕坐标定位, 并手动设置弹出框高度
      if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
        int[] locations = new int[2];
        v.getLocationOnScreen(locations);
        // yoff is the tapped view's bottom edge plus 1dp. For example, a view at screen y 200 with
        // height 120, where 1dp is 3px, gives yoff 323; on a 1920px screen the window is made
        // 1597px tall and placed at that offset.
        int yoff = locations[1] + v.getHeight() + CommonUtils.dpToPx(context, 1);
        int height = DeviceUtil.getScreenHeight(context);
        popWindow.getPopupWindow().setHeight(height - yoff);
        popWindow.showAtLocation(v, 0, 0, yoff);
      } else {
        //  偏移1dp
        popWindow.showAsDropDown(v, 0, CommonUtils.dpToPx(context, 1));
      }
      mConditionContainer.clearAnimation();
      mConditionContainer.startAnimation(createEnterAnimation());
    }
    lastTag = tag;
  }

  public void dismiss() {
    popWindow.dismiss();
  }

  private Animation createEnterAnimation() {
    return AnimationUtils.loadAnimation(context, R.anim.anim_filter_pop_enter);
  }

  private Animation createExitAnimation() {
    return AnimationUtils.loadAnimation(context, R.anim.anim_filter_pop_exit);
  }

  private OnConfirmListener confirmListener;

  private void showConditions(List<SearchConditionVo> conditions) {
    conditionAdapter.setData(conditions);
  }

  @OnClick(R.id.condition_reset_text)
  public void onResetClick() {
    // Only the adapter's checks are cleared; the window stays open and nothing is applied until
    // confirm.
    conditionAdapter.clearChecks();
  }

  @OnClick(R.id.condition_confirm_text)
  public void onConfirmClick() {
    // Applies the adapter's checks first, then closes the window, then tells the confirm listener,
    // so the listener runs once the checks are in place.
    conditionAdapter.applyChecks();
    dismiss();
    if (confirmListener != null) {
      confirmListener.onConfirm();
    }
  }

  @OnClick(R.id.filter_window_layout)
  public void onContainerClick() {
    popWindow.dismiss();
  }

  public interface OnConfirmListener {
    void onConfirm();
  }

  public void setOnConfirmListener(OnConfirmListener listener) {
    this.confirmListener = listener;
  }
}
