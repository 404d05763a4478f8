/*
 * Connects a ShopItemView to its layout. The constructor looks up each child by id, casts it to
 * the field's type, stores it in the view's field and routes clicks on the distance view to
 * onDistanceClick. unbind reverses this by nulling every field and removing the click listener,
 * and it may run only once per binding.
 */
package com.elnolin.card.presentation.common.widget.shopitem;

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

public class ShopItemView_ViewBinding implements Unbinder {
    private ShopItemView target;

    private View shopDistanceView;

    @UiThread
    public ShopItemView_ViewBinding(ShopItemView target) {
        // The target is also used as the root searched for child ids.
        this(target, target);
    }

    @UiThread
    public ShopItemView_ViewBinding(final ShopItemView target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, when the id is missing or the view has the wrong
        // type, so the layout must contain all nine ids.
        target.mShopAvatarIV = Utils.findRequiredViewAsType(source, R.id.shop_avatar, "field 'mShopAvatarIV'", SimpleDraweeView.class);
        target.mShopNameTV = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'mShopNameTV'", TextView.class);
        target.mShopInfoContainer = Utils.findRequiredViewAsType(source, R.id.shop_info_container, "field 'mShopInfoContainer'", ViewGroup.class);
        target.mShopTagContainer = Utils.findRequiredViewAsType(source, R.id.shop_tag_container, "field 'mShopTagContainer'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.shop_distance, "field 'mShopDistanceTV' and method 'onDistanceClick'");
        target.mShopDistanceTV = Utils.castView(view, R.id.shop_distance, "field 'mShopDistanceTV'", TextView.class);
        shopDistanceView = view;
        // The listener ignores rapid repeat clicks before forwarding to the view's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDistanceClick();
            }
        });
        target.mShopActivityContainer = Utils.findRequiredViewAsType(source, R.id.shop_activity_container, "field 'mShopActivityContainer'", ViewGroup.class);
        target.mHuoTongDiscountTV = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'mHuoTongDiscountTV'", TextView.class);
        target.mDividerLine = Utils.findRequiredView(source, R.id.divider_line, "field 'mDividerLine'");
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopItemView target = this.target;
        // target also serves as the bound flag, and clearing it before anything else makes a
        // second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShopAvatarIV = null;
        target.mShopNameTV = null;
        target.mShopInfoContainer = null;
        target.mShopTagContainer = null;
        target.mShopDistanceTV = null;
        target.mShopActivityContainer = null;
        target.mHuoTongDiscountTV = null;
        target.mDividerLine = null;
        target.mContainer = null;

        // The anonymous listener captures the target, so removing it stops the distance view from
        // holding the row.
        shopDistanceView.setOnClickListener(null);
        shopDistanceView = null;
    }
}
