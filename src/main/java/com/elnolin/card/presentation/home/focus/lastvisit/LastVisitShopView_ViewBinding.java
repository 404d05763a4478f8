/*
 * Wires LastVisitShopView to the views inflated from its layout. The constructor looks up each
 * required view by id, stores it in the matching package-private field of the target, and attaches
 * click listeners to the top and middle containers that both call gotoShopHome. unbind reverses
 * this by clearing the fields and those two listeners, and works only once.
 */
package com.elnolin.card.presentation.home.focus.lastvisit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;

public class LastVisitShopView_ViewBinding<T extends LastVisitShopView> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listeners set on these two views.
     */
    private View topContainerView;
    private View middleContainerView;

    @UiThread
    public LastVisitShopView_ViewBinding(final T target, View source) {
        this.target = target;

        target.mShopLogo = Utils.findRequiredViewAsType(source, R.id.shop_info_logo, "field 'mShopLogo'", SimpleDraweeView.class);
        target.mShopLogoMin = Utils.findRequiredViewAsType(source, R.id.shop_info_logo_min, "field 'mShopLogoMin'", SimpleDraweeView.class);
        target.mShopNameTV = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'mShopNameTV'", TextView.class);
        target.mShopNameTVMin = Utils.findRequiredViewAsType(source, R.id.shop_name_tv_min, "field 'mShopNameTVMin'", TextView.class);
        target.mAddressTV = Utils.findRequiredViewAsType(source, R.id.shop_address_tv, "field 'mAddressTV'", TextView.class);
        target.mStatisticsTV = Utils.findRequiredViewAsType(source, R.id.shop_statistics_tv, "field 'mStatisticsTV'", TextView.class);
        View view;
        // This view backs both a field and a click handler, so it is found once, cast separately
        // and kept in topContainerView.
        view = Utils.findRequiredView(source, R.id.top_container, "field 'mTopContainers' and method 'gotoShopHome'");
        target.mTopContainers = Utils.castView(view, R.id.top_container, "field 'mTopContainers'", ViewGroup.class);
        topContainerView = view;
        // The debouncing listener ignores rapid repeated clicks, so a quick double tap on the
        // header leads to a single gotoShopHome call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoShopHome();
            }
        });

        target.mTopBigContainers = Utils.findRequiredViewAsType(source, R.id.top_container_big, "field 'mTopBigContainers'", ViewGroup.class);
        target.mTopMinContainers = Utils.findRequiredViewAsType(source, R.id.top_container_min, "field 'mTopMinContainers'", ViewGroup.class);

        target.mEntryContainers = Utils.findRequiredViewAsType(source, R.id.entry_layout, "field 'mEntryContainers'", LinearLayout.class);
        // Same pairing for the middle container; both containers lead to the same shop-home
        // callback.
        View inflate = Utils.findRequiredView(source, R.id.middle_container, "field 'mMiddleContainer' and method 'gotoShopHome'");
        target.mMiddleContainer = Utils.castView(inflate, R.id.middle_container, "field 'mMiddleContainer'", LinearLayout.class);
        middleContainerView = inflate;
        inflate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoShopHome();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target already null and throws IllegalStateException.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mShopLogo = null;
        target.mShopLogoMin = null;
        target.mShopNameTV = null;
        target.mShopNameTVMin = null;
        target.mAddressTV = null;
        target.mStatisticsTV = null;
        target.mTopContainers = null;
        target.mTopBigContainers = null;
        target.mTopMinContainers = null;
        target.mEntryContainers = null;
        target.mMiddleContainer = null;

        // Removing the listeners stops these views from calling into the target after unbinding.
        topContainerView.setOnClickListener(null);
        topContainerView = null;

        middleContainerView.setOnClickListener(null);
        middleContainerView = null;

        this.target = null;
    }
}
