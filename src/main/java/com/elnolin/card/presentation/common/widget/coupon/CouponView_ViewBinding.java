/*
 * Assigns each bound view field of a CouponView by looking up its id in a source view and casting
 * it to the field type, and clears the fields again on unbind. Utils.findRequiredViewAsType throws
 * when a view is missing or has the wrong type, naming the quoted field in the message. The
 * one-argument constructor uses the CouponView itself as the source.
 */
package com.elnolin.card.presentation.common.widget.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;

/**
 * ButterKnife view bind
 */

public class CouponView_ViewBinding implements Unbinder {
    private CouponView target;

    @UiThread
    public CouponView_ViewBinding(CouponView target) {
        this(target, target);
    }

    @UiThread
    public CouponView_ViewBinding(CouponView target, View source) {
        this.target = target;

    target.mCouponRightContainer = Utils.findRequiredViewAsType(source, R.id.coupon_right_container, "field 'mCouponRightContainer'", CouponBgLayout.class);
    target.mCouponAvatarIV = Utils.findRequiredViewAsType(source, R.id.coupon_avatar, "field 'mCouponAvatarIV'", SimpleDraweeView.class);
    target.mShopNameTV = Utils.findRequiredViewAsType(source, R.id.coupon_shop_name, "field 'mShopNameTV'", TextView.class);
    target.mCouponNameTV = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'mCouponNameTV'", TextView.class);
    target.mActiveTimeTV = Utils.findRequiredViewAsType(source, R.id.coupon_active_time, "field 'mActiveTimeTV'", TextView.class);
    target.mDescTV = Utils.findRequiredViewAsType(source, R.id.coupon_desc, "field 'mDescTV'", TextView.class);
    target.mStateTitleTV = Utils.findRequiredViewAsType(source, R.id.coupon_state_title, "field 'mStateTitleTV'", TextView.class);
    target.mStateSubtitleTV = Utils.findRequiredViewAsType(source, R.id.coupon_state_sub_title, "field 'mStateSubtitleTV'", TextView.class);
    target.mStateBT = Utils.findRequiredViewAsType(source, R.id.coupon_state_button, "field 'mStateBT'", TextView.class);
    }

    /**
     * Nulls every bound field so the view no longer holds references to its children. target is
     * cleared first, so a second call finds it null and throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        CouponView target = this.target;
        if (target == null){ throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.mCouponRightContainer = null;
        target.mCouponAvatarIV = null;
        target.mShopNameTV = null;
        target.mCouponNameTV = null;
        target.mActiveTimeTV = null;
        target.mDescTV = null;
        target.mStateTitleTV = null;
        target.mStateSubtitleTV = null;
        target.mStateBT = null;
    }
}
