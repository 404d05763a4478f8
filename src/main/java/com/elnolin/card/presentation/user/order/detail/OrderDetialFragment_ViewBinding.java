/*
 * Binds each `@BindView` field of the detail fragment to the view with that id under the given
 * root, and clears the fields again on `unbind`. Each lookup uses `Utils.findRequiredViewAsType`,
 * which fails if the view is missing or has the wrong type, and names the quoted field in its
 * message. The class must stay in step with the fragment: a new bound field needs a lookup in the
 * constructor and a null in `unbind`. `unbind` works once; a second call throws.
 */
package com.elnolin.card.presentation.user.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class OrderDetialFragment_ViewBinding implements Unbinder {
  /**
   * The fragment is held until `unbind`, which sets this to null; null marks the bindings as
   * cleared.
   */
  private OrderDetialFragment target;

  /**
   * Marked to run on the UI thread, since it reads views from the hierarchy.
   */
  @UiThread public OrderDetialFragment_ViewBinding(OrderDetialFragment target, View source) {
    this.target = target;

    // The quoted field description appears only in the error raised when the view cannot be found
    // or cast.
    target.mInstanceContainer =
        Utils.findRequiredViewAsType(source, R.id.order_detial_instance_list_container, "field 'mInstanceContainer'",
            LinearLayout.class);
    target.mInstanceParentLy =
        Utils.findRequiredViewAsType(source, R.id.order_detial_instance_parent_ly, "field 'mInstanceParentLy'",
            LinearLayout.class);
    target.mTotalCountTxt =
        Utils.findRequiredViewAsType(source, R.id.order_detaiL_total_count, "field 'mTotalCountTxt'", TextView.class);
    target.mSeatName =
        Utils.findRequiredViewAsType(source, R.id.current_order_seat_name, "field 'mSeatName'", TextView.class);
    target.mCount =
        Utils.findRequiredViewAsType(source, R.id.current_order_people_count, "field 'mCount'", TextView.class);
    target.mTime =
        Utils.findRequiredViewAsType(source, R.id.current_order_time, "field 'mTime'", TextView.class);
    target.mQrHeaderContainer =
        Utils.findRequiredViewAsType(source, R.id.qr_header_container, "field 'mQrHeaderContainer'", LinearLayout.class);
    target.mQrPriceContainer =
        Utils.findRequiredViewAsType(source, R.id.qr_order_detail_price_container, "field 'mQrPriceContainer'",
            FrameLayout.class);
    target.mOrginPrice =
        Utils.findRequiredViewAsType(source, R.id.footer_pay_origin_price, "field 'mOrginPrice'", TextView.class);
    target.mCurrentPrice =
        Utils.findRequiredViewAsType(source, R.id.footer_pay_current_price, "field 'mCurrentPrice'", TextView.class);
    target.mServiceFee =
        Utils.findRequiredViewAsType(source, R.id.footer_pay_service_fee, "field 'mServiceFee'", TextView.class);
    target.mLeastCost =
        Utils.findRequiredViewAsType(source, R.id.footer_pay_least_cost, "field 'mLeastCost'", TextView.class);
    target.mTakeoutFee =
        Utils.findRequiredViewAsType(source, R.id.footer_pay_takeout_fee, "field 'mTakeoutFee'", TextView.class);
    target.mReduced =
        Utils.findRequiredViewAsType(source, R.id.footer_pay_has_reduced, "field 'mReduced'", TextView.class);
    target.mPayed =
        Utils.findRequiredViewAsType(source, R.id.footer_pay_has_payed, "field 'mPayed'", TextView.class);
    target.mPreorderTipTxt =
        Utils.findRequiredViewAsType(source, R.id.order_detail_price_tip, "field 'mPreorderTipTxt'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    OrderDetialFragment target = this.target;
    // This guard makes `unbind` one-shot: calling it twice throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer holds the
    // fragment.
    this.target = null;

    // Nulling the fields stops the fragment from keeping a destroyed view hierarchy alive. The
    // fields must not be used again until a new binding sets them.
    target.mInstanceContainer = null;
    target.mInstanceParentLy = null;
    target.mTotalCountTxt = null;
    target.mSeatName = null;
    target.mCount = null;
    target.mTime = null;
    target.mQrHeaderContainer = null;
    target.mQrPriceContainer = null;
    target.mOrginPrice = null;
    target.mCurrentPrice = null;
    target.mServiceFee = null;
    target.mLeastCost = null;
    target.mTakeoutFee = null;
    target.mReduced = null;
    target.mPayed = null;
    target.mPreorderTipTxt = null;
  }
}
