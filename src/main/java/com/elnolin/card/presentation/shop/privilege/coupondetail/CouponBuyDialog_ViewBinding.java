/*
 * Connects CouponBuyDialog's view fields and click handlers to its layout. The constructor looks
 * up each id in source and fails if a view is missing or has the wrong type. It assigns six text
 * and image fields and attaches debouncing listeners to the four clickable views, which forward to
 * reduceCount, addCount, pay and setCancel. unbind clears the fields and listeners, and only a
 * single call is allowed.
 */
package com.elnolin.card.presentation.shop.privilege.coupondetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class CouponBuyDialog_ViewBinding implements Unbinder {
  /**
   * Holds the bound dialog until unbind. Its null value is also what marks the bindings as already
   * cleared.
   */
  private CouponBuyDialog target;

  /**
   * Each clickable view is kept, here and below, so that unbind can detach its listener.
   */
  private View reduceBtnView;

  private View addBtnView;

  private View payButtonView;

  private View cancelView;

  @UiThread
  public CouponBuyDialog_ViewBinding(final CouponBuyDialog target, View source) {
    this.target = target;

    View view;
    target.totalPayUnitTv = Utils.findRequiredViewAsType(source, R.id.total_pay_unit, "field 'totalPayUnitTv'", TextView.class);
    target.mTotalPayTV = Utils.findRequiredViewAsType(source, R.id.total_pay, "field 'mTotalPayTV'", TextView.class);
    target.mCouponTitleTV = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'mCouponTitleTV'", TextView.class);
    target.mUnitPriceTV = Utils.findRequiredViewAsType(source, R.id.unit_price, "field 'mUnitPriceTV'", TextView.class);
    target.mOriginPriceTV = Utils.findRequiredViewAsType(source, R.id.origin_price, "field 'mOriginPriceTV'", TextView.class);
    target.mBuyCountTV = Utils.findRequiredViewAsType(source, R.id.buy_count, "field 'mBuyCountTV'", TextView.class);
    // The view is looked up once and then cast, so the same view object serves as the field and as
    // the listener host.
    view = Utils.findRequiredView(source, R.id.reduce_btn, "field 'mReduceBtnIV' and method 'reduceCount'");
    target.mReduceBtnIV = Utils.castView(view, R.id.reduce_btn, "field 'mReduceBtnIV'", ImageView.class);
    reduceBtnView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, which limits repeated taps on the count buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reduceCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'mAddBtnIV' and method 'addCount'");
    target.mAddBtnIV = Utils.castView(view, R.id.add_btn, "field 'mAddBtnIV'", ImageView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_button, "field 'mPayBtn' and method 'pay'");
    target.mPayBtn = Utils.castView(view, R.id.pay_button, "field 'mPayBtn'", TextView.class);
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'setCancel'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponBuyDialog target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the dialog from holding on to its old views after the layout is
    // gone.
    target.totalPayUnitTv = null;
    target.mTotalPayTV = null;
    target.mCouponTitleTV = null;
    target.mUnitPriceTV = null;
    target.mOriginPriceTV = null;
    target.mBuyCountTV = null;
    target.mReduceBtnIV = null;
    target.mAddBtnIV = null;
    target.mPayBtn = null;
    target.mCancel = null;

    // Each listener is removed before its reference is dropped, because the listeners capture the
    // target dialog.
    reduceBtnView.setOnClickListener(null);
    reduceBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
