/*
 * Binds OrderWipeFragment's annotated view fields and its two click handlers to the inflated
 * layout, and releases them in unbind. Each view is looked up as required, so a missing id or a
 * wrong type fails during construction. The select-all image and the next button each serve as
 * both a field and a click target, and their clicks reach onCheckAllClick and onCheckNextClick
 * through debouncing listeners. unbind clears the fields and listeners and throws if it is called
 * a second time.
 */
package com.elnolin.card.presentation.user.order.wipe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.LoadMoreRecyclerView;
import com.elnolin.card.presentation.common.widget.RoundCornerButton;

public class OrderWipeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it as the already-cleared marker.
   */
  private OrderWipeFragment target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View checkAllView;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View checkNextView;

  @UiThread
  public OrderWipeFragment_ViewBinding(final OrderWipeFragment target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.order_wipe_container, "field 'mContainer'", RelativeLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.order_wipe_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_wipe_recycler_view, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    // The select-all image is looked up once and then used both as the mCheckAllIV field and as
    // the view that receives the click.
    view = Utils.findRequiredView(source, R.id.bottom_all_check_all, "field 'mCheckAllIV' and method 'onCheckAllClick'");
    target.mCheckAllIV = Utils.castView(view, R.id.bottom_all_check_all, "field 'mCheckAllIV'", ImageView.class);
    checkAllView = view;
    // Debouncing drops a click that arrives before the previous one has been handled, so a double
    // tap does not toggle select-all twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckAllClick();
      }
    });
    target.mCheckContentTV = Utils.findRequiredViewAsType(source, R.id.bottom_all_check_content_tv, "field 'mCheckContentTV'", TextView.class);
    // The next button is likewise a field and a click target; debouncing here keeps one quick
    // double tap from sending two wipe requests.
    view = Utils.findRequiredView(source, R.id.bottom_all_check_next_bt, "field 'mCheckNextBT' and method 'onCheckNextClick'");
    target.mCheckNextBT = Utils.castView(view, R.id.bottom_all_check_next_bt, "field 'mCheckNextBT'", RoundCornerButton.class);
    checkNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckNextClick();
      }
    });
    // The empty container is bound last, but it is required like every other view, so a missing id
    // fails here.
    target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'mEmptyContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderWipeFragment target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mCheckAllIV = null;
    target.mCheckContentTV = null;
    target.mCheckNextBT = null;
    target.mEmptyContainer = null;

    // Detaching the listeners stops clicks from reaching the fragment after its fields are nulled.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    checkNextView.setOnClickListener(null);
    checkNextView = null;
  }
}
