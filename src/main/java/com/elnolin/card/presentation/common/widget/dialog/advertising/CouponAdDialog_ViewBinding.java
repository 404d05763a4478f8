/*
 * Wires CouponAdDialog's fields and click handlers to its layout, and unbind removes that wiring.
 * The constructor looks up four required fields and attaches debounced listeners to the
 * go-to-coupons and close views. A lookup throws if a view is missing or has the wrong type, and
 * the message names the field or method.
 */
package com.elnolin.card.presentation.common.widget.dialog.advertising;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elnolin.card.R;

public class CouponAdDialog_ViewBinding implements Unbinder {
  private CouponAdDialog target;

  private View goToCouponsView;

  private View closeLayoutView;

  @UiThread
  public CouponAdDialog_ViewBinding(final CouponAdDialog target, View source) {
    this.target = target;

    target.mCouponRecyclerView = 
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.coupon_recycle_view, "field 'mCouponRecyclerView'", RecyclerView.class);
    // mContainer is looked up as a plain View, so no type check is made for it.
    target.mContainer = butterknife.internal.Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mNoneRVHeaderContainer = 
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_container, "field 'mNoneRVHeaderContainer'", LinearLayout.class);
    target.mNoneRVHeaderTitle = 
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ad_content, "field 'mNoneRVHeaderTitle'", TextView.class);
    goToCouponsView = butterknife.internal.Utils.findRequiredView(source, R.id.go_to_coupons, "method 'gotoCoupons'");
    // Debounced listeners ignore extra taps before the previous click is handled, so a double tap
    // starts the coupon route only once.
    goToCouponsView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCoupons();
      }
    });
    closeLayoutView = butterknife.internal.Utils.findRequiredView(source, R.id.close_layout, "method 'onCloseClick'");
    closeLayoutView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdDialog target = this.target;
    // Calling unbind twice throws, since target is set to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponRecyclerView = null;
    target.mContainer = null;
    target.mNoneRVHeaderContainer = null;
    target.mNoneRVHeaderTitle = null;

    // Removing both listeners releases their references to the dialog.
    goToCouponsView.setOnClickListener(null);
    goToCouponsView = null;
    closeLayoutView.setOnClickListener(null);
    closeLayoutView = null;
  }
}
