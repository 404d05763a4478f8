/*
 * Connects the fragment's bound view fields to the views of its layout and clears them again. The
 * constructor looks up each id under the given source view and stores the view in the matching
 * field. unbind drops the fragment reference and sets every field back to null.
 */
package com.elnolin.card.presentation.user.coupon.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.shopitem.CouponShopItemView;

public class CouponDetailNewFragment_ViewBinding implements Unbinder {
  private CouponDetailNewFragment target;

  @UiThread
  public CouponDetailNewFragment_ViewBinding(CouponDetailNewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message, so a layout that drops one of these ids fails here rather than
    // later.
    target.mEntityLogo = Utils.findRequiredViewAsType(source, R.id.entity_logo, "field 'mEntityLogo'", SimpleDraweeView.class);
    target.mTransferBT = Utils.findRequiredViewAsType(source, R.id.coupon_transfer_btn, "field 'mTransferBT'", TextView.class);
    target.mEntityNameTV = Utils.findRequiredViewAsType(source, R.id.entity_name_tv, "field 'mEntityNameTV'", TextView.class);
    target.mCouponTitleTV = Utils.findRequiredViewAsType(source, R.id.coupon_title_tv, "field 'mCouponTitleTV'", TextView.class);
    target.mCouponIntroduceTV = Utils.findRequiredViewAsType(source, R.id.coupon_introduce_tv, "field 'mCouponIntroduceTV'", TextView.class);
    target.mValidityDateTV = Utils.findRequiredViewAsType(source, R.id.coupon_validity_date_tv, "field 'mValidityDateTV'", TextView.class);
    target.mCouponCodeContainer = Utils.findRequiredViewAsType(source, R.id.coupon_code_container, "field 'mCouponCodeContainer'", ViewGroup.class);
    // These two fields are typed as plain View, so only the view's presence is checked, not its
    // class.
    target.mCanUseShopContainer = Utils.findRequiredView(source, R.id.can_use_shops_container, "field 'mCanUseShopContainer'");
    target.mMoreShopTV = Utils.findRequiredViewAsType(source, R.id.more_shops, "field 'mMoreShopTV'", TextView.class);
    target.mShopItemView = Utils.findRequiredViewAsType(source, R.id.can_use_shop, "field 'mShopItemView'", CouponShopItemView.class);
    target.mMenuContainer = Utils.findRequiredView(source, R.id.menu_container, "field 'mMenuContainer'");
    target.mMenuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'mMenuLayout'", GridLayout.class);
    target.mCouponDetailTV = Utils.findRequiredViewAsType(source, R.id.coupon_detail_tv, "field 'mCouponDetailTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailNewFragment target = this.target;
    // Clearing target before the fields means a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields nulled, the fragment no longer holds these views after it is unbound.
    target.mEntityLogo = null;
    target.mTransferBT = null;
    target.mEntityNameTV = null;
    target.mCouponTitleTV = null;
    target.mCouponIntroduceTV = null;
    target.mValidityDateTV = null;
    target.mCouponCodeContainer = null;
    target.mCanUseShopContainer = null;
    target.mMoreShopTV = null;
    target.mShopItemView = null;
    target.mMenuContainer = null;
    target.mMenuLayout = null;
    target.mCouponDetailTV = null;
  }
}
