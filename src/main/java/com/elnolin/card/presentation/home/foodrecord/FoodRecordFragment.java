/*
 * Shows the energy-record home screen: a top summary view fed with fire info, and a list of meal
 * records that gives way to an empty state or an error state with a retry button. initView needs
 * the presenter that initPresenter sets, and starts both loads. The presenter answers through
 * showFireInfo, showFoodRecords and showError, which drop any result that arrives while isActive()
 * is false. mEmptyContainer is shared by the empty and error views and holds one of them at a
 * time; the records container is hidden while it shows. Clicks on the timeline button and the top
 * view open other screens and log an analytics event.
 */
package com.elnolin.card.presentation.home.foodrecord;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tendcloud.tenddata.TCAgent;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.foodrecord.FoodRecordFireVo;
import com.elnolin.card.data.entity.foodrecord.FoodRecordItemVo;
import com.elnolin.card.data.entity.foodrecord.FoodRecordVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.ContextHolder;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.MvpFragment;
import com.elnolin.card.presentation.shop.firemember.FireMemberNavigator;
import com.elnolin.card.utils.DisplayUtils;

/**
 * 能量记录模块首页
 */
@LayoutId(value = R.layout.fragment_food_record)
public class FoodRecordFragment extends MvpFragment implements FoodRecordContract.FoodRecordView {

  /**
   * Holds either the empty-state view or the error view, because each show method clears it before
   * adding its own.
   */
  @BindView(value = R.id.empty_container)
  LinearLayout mEmptyContainer;

  @BindView(value = R.id.food_record_top)
  FoodRecordTopView mFoodRecordTopView;

  @BindView(value = R.id.food_record_container)
  LinearLayout mFoodRecordContainer;

  /**
   * Receives the view callbacks; it must be set before initView, which calls it at once.
   */
  private FoodRecordPresenter presenter;

  public static FoodRecordFragment newInstance() {
    return new FoodRecordFragment();
  }

  @Override
  protected void initPresenter() {
    presenter = new FoodRecordPresenter(this);
  }

  @Override
  protected void initView(View view, Bundle savedInstanceState) {
    presenter.loadFireInfo();
    presenter.loadFoodRecords();
    mFoodRecordTopView.setBaseView(this);
  }

  @Override
  public void showFireInfo(FoodRecordFireVo vo) {
    // Results that arrive while isActive() is false are ignored, so no view is touched then.
    if (isActive()) {
      // Missing fire info is replaced by a default object with grade 1, so the top view always
      // gets data to render.
      if (vo == null) {
        vo = new FoodRecordFireVo();
        vo.setFireGrade(1);
      }
      mFoodRecordTopView.setData(vo);
    }
  }

  @Override
  public void showError(String errorMsg) {
    if (isActive()) {
      showErrorView(errorMsg);
    }
  }

  @Override
  public void showFoodRecords(FoodRecordVo vo) {
    if (isActive()) {
      // A null result, a null list and an empty list all lead to the same empty state.
      if (vo == null || vo.getMealRecordList() == null || vo.getMealRecordList().isEmpty()) {
        //empty data
        showEmptyView();
      } else {
        mEmptyContainer.setVisibility(View.GONE);
        mFoodRecordContainer.setVisibility(View.VISIBLE);
        // Clearing first makes a reload replace the rows instead of adding to them.
        mFoodRecordContainer.removeAllViews();
        for (FoodRecordItemVo itemVo : vo.getMealRecordList()) {
          // Null items are skipped, so a list holding only nulls leaves a visible but empty
          // container rather than the empty state.
          if (itemVo != null) {
            FoodRecordItemView itemView = new FoodRecordItemView(getActivity());
            itemView.bindData(itemVo, null);
            mFoodRecordContainer.addView(itemView);
          }
        }
      }
    }
  }

  public void showEmptyView() {
    mFoodRecordContainer.setVisibility(View.GONE);
    mEmptyContainer.setVisibility(View.VISIBLE);
    // The view is inflated without a parent, so its layout params are set by hand below.
    View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_common, null);
    if (emptyView != null) {
      int screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
      // The height is the screen height minus the top view's bottom edge minus 100dp. For example,
      // a 1920px screen with the top view ending at 600px and 100dp = 300px at density 3 gives
      // 1020px.
      int emptyHeight = screenHeight - mFoodRecordTopView.getBottom() - DisplayUtils
          .dpToPx(getActivity(), 100.0F);
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT, emptyHeight);
      lp.gravity = Gravity.CENTER_VERTICAL;
      emptyView.setLayoutParams(lp);
      ((TextView) emptyView.findViewById(R.id.empty_text_above))
          .setText(getString(R.string.recode_empty_context));
      ((TextView) emptyView.findViewById(R.id.empty_text_below)).setVisibility(View.GONE);

      LinearLayout emptyContainer = (LinearLayout) emptyView
          .findViewById(R.id.empty_bottom_container);
      emptyContainer.setVisibility(View.VISIBLE);
      emptyContainer.addView(new LoveShopTextView(getActivity()));
    }

    // Clearing first keeps only one empty view when this runs again.
    mEmptyContainer.removeAllViews();
    mEmptyContainer.addView(emptyView);
  }

  public void showErrorView(String errorMsg) {
    mFoodRecordContainer.setVisibility(View.GONE);
    mEmptyContainer.setVisibility(View.VISIBLE);
    View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.default_error_view, null);
    if (errorView != null) {
      // A null or empty message falls back to the default error string.
      errorMsg = TextUtils.isEmpty(errorMsg) ?
          getString(R.string.error_default) : errorMsg;
      TextView errorMsgView = (TextView) errorView.findViewById(R.id.error_msg);
      Button reFetchBtn = (Button) errorView.findViewById(R.id.refetch_click);
      errorMsgView.setText(errorMsg);
      reFetchBtn.setVisibility(View.VISIBLE);
      // Retry repeats both loads that initView started, so the top view and the list refresh
      // together.
      reFetchBtn.setOnClickListener(view -> {
        presenter.loadFireInfo();
        presenter.loadFoodRecords();
      });
    }
    mEmptyContainer.removeAllViews();
    mEmptyContainer.addView(errorView);
  }

  @OnClick(value = R.id.time_line)
  public void onTimeLineClick() {
    // Uses the same route constant that TimeLineActivity registers.
    CardRouter.build(TimeLineActivity.TIME_LINE_ROUTE).start(getActivity());
    TCAgent.onEvent(ContextHolder.getContext(), "RT1");
  }

  @OnClick(R.id.food_record_top)
  void onUserAchieveClick() {
    // Opens the member page with the "fmFirstPage" argument, using this fragment as the caller.
    FireMemberNavigator.open("fmFirstPage", this);
    TCAgent.onEvent(ContextHolder.getContext(), "RF1");
  }
}
