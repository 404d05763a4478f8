/*
 * Hosts the user's orders as two tabbed OrderFragment pages, one for TYPE_IN_RESTAURANT and one
 * for TYPE_TAKEOUT, shown by OrderPagerAdapter in a ViewPager that is linked to a TabLayout.
 * onCreate sets up the action bar, then the tab dividers, then the pager. styleTabStrip reshapes
 * the tabs only after setupWithViewPager has created them. The action bar's right button opens the
 * wipe screen with REQUEST_WIPE_ORDER, and a successful result may reload the fragment on the
 * current page. Fragments show or hide that button through setRightViewVisible.
 */
package com.elnolin.card.presentation.user.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.utils.CommonUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 *
 */
@LayoutId(layoutId = R.layout.activity_order)
@Route("OrderActivity")
public class OrderActivity extends BaseActivity {

  /**
   * Given to the takeout page through setOrderType, and OrderPagerAdapter titles any page that is
   * not TYPE_IN_RESTAURANT as takeout.
   */
  public final static int TYPE_TAKEOUT = 0;
  /**
   * Request code for the wipe screen, and onActivityResult reacts only to this code.
   */
  public final static int REQUEST_WIPE_ORDER = 1;

  private static final int DEFAULT_TAB = 1;

  @BindView(R.id.tabs)
  TabLayout mTabLayout;
  @BindView(R.id.viewpager)
  ViewPager mViewPager;

  /**
   * The same list is handed to OrderPagerAdapter, so index i here is pager page i, which
   * onActivityResult relies on to find the visible fragment.
   */
  private List<OrderFragment> fragments;
  private TextView rightActionView;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViews();
  }

  void initViews() {
    initActionBar();
    setupTabDividers();
    setupViewPager();
  }

  private void setupViewPager() {
    // The order of the adds sets the tab order: in-restaurant at index 0, takeout at index 1.
    fragments = new ArrayList<>();
    OrderFragment inRestConsumerFragment = new OrderFragment();
    inRestConsumerFragment.setOrderType(OrderFragment.TYPE_IN_RESTAURANT);
    OrderFragment takeoutConsumer = new OrderFragment();
    takeoutConsumer.setOrderType(TYPE_TAKEOUT);
    fragments.add(inRestConsumerFragment);
    fragments.add(takeoutConsumer);

    mViewPager.setAdapter(new OrderPagerAdapter(this, getFragmentManager(), fragments));
    // setupWithViewPager creates the tabs from the adapter's page titles, so styleTabStrip must
    // run after it or the strip would have no tab children to style.
    mTabLayout.setupWithViewPager(mViewPager);
    styleTabStrip();

  }

  private void setupTabDividers() {
    // The TabLayout's first child is taken as the strip that holds the tab views, and dividers are
    // drawn only between tabs, not at the ends.
    LinearLayout tabStrip = (LinearLayout) mTabLayout.getChildAt(0);
    tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    tabStrip.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_layout_divider));
  }

  /**
   * 反射获取mTabStrip，为设置tab宽度所用
   */
  private void styleTabStrip() {

    // Reads TabLayout's private strip field by name; design 28.0.0 names it slidingTabIndicator.
    Class<?> mTabLayoutClass = mTabLayout.getClass();
    Field field = null;
    try {
      field = mTabLayoutClass.getDeclaredField("slidingTabIndicator");
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    }
    field.setAccessible(true);

    LinearLayout mTabStrip = null;
    try {
      mTabStrip = (LinearLayout) field.get(mTabLayout);
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
    // Both margins are 50dp converted to pixels for this screen, for example 100px at a density of
    // 2.
    int margin = CommonUtils.dpToPx(this, 50);
    int marginRight = CommonUtils.dpToPx(this, 50);
    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
      View currentTab = mTabStrip.getChildAt(i);
      currentTab.setPadding(0, 0, 0, 0);
      // Width 0 with weight 1 makes the tabs share the strip's width equally once each tab's 50dp
      // side margins are taken out.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
      params.leftMargin = margin;
      params.rightMargin = marginRight;
      currentTab.setLayoutParams(params);
      currentTab.invalidate();
    }
  }

  /**
   * 设置Actionbar样式
   */
  private void initActionBar() {
    setActionBarElevation(0);
    setupActionBar(getString(R.string.title_acitity_order), null,
        getString(R.string.want_wipe), new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            CardRouter.build("OrderWipeFragment").startActivityForResult(OrderActivity.this, REQUEST_WIPE_ORDER);
          }
        });
    // The right action starts hidden, and an OrderFragment shows it through setRightViewVisible.
    rightActionView = ButterKnife.findById(getLocalActionBar().getCustomView(), R.id.action_bar_right_view);
    rightActionView.setVisibility(View.GONE);
  }

  /**
   * 被清除订单由OrderWipeFragment回调，请reload数据
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_WIPE_ORDER && resultCode == RESULT_OK) {
      // Only the fragment on the visible page is reloaded, and the bounds check keeps the index
      // inside the fragment list.
      int currentItem = mViewPager.getCurrentItem();
      if (fragments != null && currentItem >= 0
          && currentItem < fragments.size()) {
        OrderFragment fragment = fragments.get(currentItem);
        if (fragment != null) {
          if (fragment.isActive()) {
            fragment.refreshOrders();
          }
        }
      }
    }
  }

  public void setRightViewVisible(boolean visible) {
    // The view is null until initActionBar has run, and a call before then does nothing.
    if (rightActionView != null) {
      rightActionView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }
}
