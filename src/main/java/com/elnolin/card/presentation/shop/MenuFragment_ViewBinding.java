/*
 * Finds MenuFragment's six bound views under source and assigns them to its fields. Clicks on the
 * shadow view are routed to onShadowClick through a debounced listener. unbind clears the fields
 * and that listener, and throws if called twice.
 */
package com.elnolin.card.presentation.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wunderlist.slidinglayer.SlidingLayer;
import com.elnolin.card.R;

public class MenuFragment_ViewBinding implements Unbinder {

    private MenuFragment target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View shadowClickView;

    @UiThread
    public MenuFragment_ViewBinding(final MenuFragment target, View source) {
        this.target = target;

        target.mAvatarRecyclerView = Utils.findRequiredViewAsType(source, R.id.menu_avatar_view, "field 'mAvatarRecyclerView'", RecyclerView.class);
        // Stored as a plain View with no cast, so any view class at this id is accepted.
        target.mContainerView = Utils.findRequiredView(source, R.id.main_container, "field 'mContainerView'");
        target.mSlidingLayer = Utils.findRequiredViewAsType(source, R.id.slidingLayer, "field 'mSlidingLayer'", SlidingLayer.class);
        target.mKindMenuToggleView = Utils.findRequiredViewAsType(source, R.id.ic_kind_menu_btn, "field 'mKindMenuToggleView'", ImageView.class);
        // One lookup serves both the mShadowView field and the click handler.
        View view = Utils.findRequiredView(source, R.id.shadow_ly, "field 'mShadowView' and method 'onShadowClick'");
        target.mShadowView = view;
        shadowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShadowClick();
            }
        });
        target.intelligentNoticeImg = Utils.findRequiredViewAsType(source, R.id.menu_intelligent_notice, "field 'intelligentNoticeImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuFragment target = this.target;
        // A second unbind fails here instead of acting on already cleared fields.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatarRecyclerView = null;
        target.mContainerView = null;
        target.mSlidingLayer = null;
        target.mKindMenuToggleView = null;
        target.mShadowView = null;
        target.intelligentNoticeImg = null;

        // The listener captures target, so removing it stops the shadow view from keeping the
        // fragment reachable.
        shadowClickView.setOnClickListener(null);
        shadowClickView = null;
    }
}
