/*
 * Fills the avatar and name fields of a shop ViewHolder from the item view by id, and nulls them
 * again on unbind. Utils.findRequiredViewAsType throws if a view is missing or has the wrong type,
 * naming the field in the message.
 */
package com.elnolin.card.presentation.common.widget.horizontalshops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;

public class HorizontalShopAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HorizontalShopAdapter.ViewHolder target;

    @UiThread
    public HorizontalShopAdapter$ViewHolder_ViewBinding(HorizontalShopAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mShopAvatar = Utils.findRequiredViewAsType(source, R.id.shop_avatar, "field 'mShopAvatar'", SimpleDraweeView.class);
        target.mShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'mShopName'", TextView.class);
    }

    @Override
    @CallSuper public void unbind() {
        HorizontalShopAdapter.ViewHolder target = this.target;
        // Unbinding a second time fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated call is caught by the check
        // above.
        this.target = null;

        target.mShopAvatar = null;
        target.mShopName = null;
    }
}
