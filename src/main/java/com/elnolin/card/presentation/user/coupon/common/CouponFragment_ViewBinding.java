/*
 * Binds CouponFragment's three @BindView fields. The constructor looks up the content frame, the
 * refresh layout and the recycler view by id in the inflated view and assigns them to the
 * fragment. unbind clears them and the kept target.
 */
package com.elnolin.card.presentation.user.coupon.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.swiperefresh.FireSwipeRefreshLayout;

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  @UiThread
  public CouponFragment_ViewBinding(CouponFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with that id is missing or has another type; the
    // string names the field in that error.
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.fragment_content_view, "field 'mContentView'", FrameLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.coupon_refresh_layout, "field 'mRefresh'", FireSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.coupon_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragment target = this.target;
    // A second unbind throws, because the target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mRefresh = null;
    target.mRecyclerView = null;
  }
}
