/*
 * ButterKnife binding for the fragment: the constructor looks up each required view in source,
 * assigns it to the fragment's package-visible fields, and routes debounced clicks on the right
 * icon to onRightClick. unbind sets those fields back to null and detaches the click listener.
 */
package com.elnolin.card.presentation.home.businesscircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.swiperefresh.FireSwipeRefreshLayout;

public class BusinessCircleFragment_ViewBinding implements Unbinder {
    private BusinessCircleFragment target;

    /**
     * Kept so that unbind can remove the click listener from the icon.
     */
    private View rightIconView;

    @UiThread
    public BusinessCircleFragment_ViewBinding(final BusinessCircleFragment target, View source) {
        this.target = target;

        View view;
        target.mLocalActionBar = Utils.findRequiredView(source, R.id.local_action_bar, "field 'mLocalActionBar'");
        // One lookup serves both the field and the click binding, so the error description names
        // both.
        view = Utils.findRequiredView(source, R.id.local_action_bar_rightIv, "field 'mLocalActionBarRightIv' and method 'onRightClick'");
        target.mLocalActionBarRightIv = Utils.castView(view, R.id.local_action_bar_rightIv, "field 'mLocalActionBarRightIv'", ImageView.class);
        rightIconView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRightClick();
            }
        });
        target.mCircleCouponRv = Utils.findRequiredViewAsType(source, R.id.business_circle_recyclerView, "field 'mCircleCouponRv'", RecyclerView.class);
        target.mCircleSwipeRefreshLay = Utils.findRequiredViewAsType(source, R.id.business_circle_refresh_lay, "field 'mCircleSwipeRefreshLay'", FireSwipeRefreshLayout.class);
        target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'mEmptyContainer'", FrameLayout.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'mRootView'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessCircleFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLocalActionBar = null;
        target.mLocalActionBarRightIv = null;
        target.mCircleCouponRv = null;
        target.mCircleSwipeRefreshLay = null;
        target.mEmptyContainer = null;
        target.mRootView = null;

        // Removing the listener stops the view from holding a reference to the fragment.
        rightIconView.setOnClickListener(null);
        rightIconView = null;
    }
}
