/*
 * Connects a ShopItemView to its inflated layout. The constructor looks up each required child by
 * id, casts it and stores it in the target's fields. It also wires the distance view's click to
 * onDistanceClick through a debouncing listener. unbind reverses all of this and may run only
 * once, since a second call throws IllegalStateException.
 */
package com.elnolin.card.presentation.common.widget.findshops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;

public class ShopItemView_ViewBinding<T extends ShopItemView> implements Unbinder {

    protected T target;

    /**
     * Kept so that unbind can still remove the click listener after the target's own field has
     * been cleared.
     */
    private View distanceView;

    @UiThread
    public ShopItemView_ViewBinding(final T target, View source) {
        this.target = target;

        target.mShopAvatarIV = Utils.findRequiredViewAsType(source, R.id.shop_avatar, "field 'mShopAvatarIV'", SimpleDraweeView.class);
        target.mShopNameTV = Utils.findRequiredViewAsType(source,R.id.shop_name, "field 'mShopNameTV'", TextView.class);
        target.mShopInfoContainer = Utils.findRequiredViewAsType(source, R.id.shop_info_container, "field 'mShopInfoContainer'", ViewGroup.class);
        target.mShopTagContainer = Utils.findRequiredViewAsType(source, R.id.shop_tag_container, "field 'mShopTagContainer'", ViewGroup.class);
        // The distance view is looked up once and serves as both the field and the click source,
        // which is why its error message names both.
        View view = Utils.findRequiredView(source, R.id.shop_distance, "field 'mShopDistanceTV' and method 'onDistanceClick'");
        target.mShopDistanceTV = Utils.castView(view, R.id.shop_distance, "field 'mShopDistanceTV'", TextView.class);
        distanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDistanceClick();
            }
        });
        target.mShopActivityContainer = Utils.findRequiredViewAsType(source, R.id.shop_activity_container, "field 'mShopActivityContainer'",
                ViewGroup.class);
        target.mHuoTongDiscountTV = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'mHuoTongDiscountTV'", TextView.class);
        target.mDividerLine = Utils.findRequiredView(source, R.id.divider_line, "field 'mDividerLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target marks a binding that unbind has already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mShopAvatarIV = null;
        target.mShopNameTV = null;
        target.mShopInfoContainer = null;
        target.mShopTagContainer = null;
        target.mShopDistanceTV = null;
        target.mShopActivityContainer = null;
        target.mHuoTongDiscountTV = null;
        target.mDividerLine = null;

        // Removing the listener drops the anonymous class that holds the target.
        distanceView.setOnClickListener(null);
        distanceView = null;

        this.target = null;
    }

}
