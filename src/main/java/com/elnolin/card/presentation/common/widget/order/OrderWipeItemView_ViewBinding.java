/*
 * Wires OrderWipeItemView's annotated fields to the child views in its inflated layout, and clears
 * them again. The constructor looks up each id in source and assigns the view to the matching
 * field; the typed lookups also check the view's class. unbind clears the target's fields and the
 * stored target. A second unbind throws IllegalStateException because the target is already null.
 */
package com.elnolin.card.presentation.common.widget.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class OrderWipeItemView_ViewBinding implements Unbinder {
  private OrderWipeItemView target;

  @UiThread
  public OrderWipeItemView_ViewBinding(OrderWipeItemView target) {
    // The view serves as its own source, since the children were inflated into it.
    this(target, target);
  }

  @UiThread
  public OrderWipeItemView_ViewBinding(OrderWipeItemView target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or wrong view type fails with the quoted field
    // name.
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.item_order_wipe_title, "field 'mTitleTV'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.item_order_wipe_container, "field 'mContainer'", FrameLayout.class);
    target.mCheckIV = Utils.findRequiredViewAsType(source, R.id.item_order_wipe_check_img, "field 'mCheckIV'", ImageView.class);
    target.mOrderTimeTV = Utils.findRequiredViewAsType(source, R.id.item_order_wipe_order_time, "field 'mOrderTimeTV'", TextView.class);
    target.mShopNameTV = Utils.findRequiredViewAsType(source, R.id.item_order_wipe_shop_name, "field 'mShopNameTV'", TextView.class);
    target.mAmountTV = Utils.findRequiredViewAsType(source, R.id.item_order_wipe_amount, "field 'mAmountTV'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.item_order_wipe_divider, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderWipeItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so that a repeated unbind hits the guard above.
    this.target = null;

    target.mTitleTV = null;
    target.mContainer = null;
    target.mCheckIV = null;
    target.mOrderTimeTV = null;
    target.mShopNameTV = null;
    target.mAmountTV = null;
    target.mDivider = null;
  }
}
