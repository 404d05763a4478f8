/*
 * Binds CouponGiftDialog's tip text and coupon view into its fields, and connects its cancel and
 * see-detail views to the dialog's cancel() and setSeeDetail() methods. unbind reverses this and
 * may be called only once.
 */
package com.elnolin.card.presentation.shop.privilege;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.coupon.CouponView;

public class CouponGiftDialog_ViewBinding implements Unbinder {
  private CouponGiftDialog target;

  private View cancelView;

  private View seeDetailView;

  @UiThread
  public CouponGiftDialog_ViewBinding(final CouponGiftDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // a different type.
    target.mTipTV = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'mTipTV'", TextView.class);
    target.mCouponView = Utils.findRequiredViewAsType(source, R.id.privilege_container, "field 'mCouponView'", CouponView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    cancelView = view;
    // The debouncing listener drops repeated taps that come very close together, so one burst of
    // taps triggers a single cancel().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.see_detail_tv, "method 'setSeeDetail'");
    seeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setSeeDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponGiftDialog target = this.target;
    // A second unbind throws instead of returning quietly, because target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipTV = null;
    target.mCouponView = null;

    // Clearing the listeners lets the views stop holding the dialog through the anonymous click
    // classes.
    cancelView.setOnClickListener(null);
    cancelView = null;
    seeDetailView.setOnClickListener(null);
    seeDetailView = null;
  }
}
