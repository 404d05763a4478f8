/*
 * Binds the activity's three view fields by finding each id under a root view, which defaults to
 * the window's decor view. unbind() sets those fields back to null and releases the activity.
 */
package com.elnolin.card.presentation.shop.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.swiperefresh.FireSwipeRefreshLayout;

public class InvoiceListActivity_ViewBinding implements Unbinder {
    private InvoiceListActivity activity;

    @UiThread
    public InvoiceListActivity_ViewBinding(InvoiceListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceListActivity_ViewBinding(InvoiceListActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, so a layout change shows up at creation time.
        activity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.invoice_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", FireSwipeRefreshLayout.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view_container, "field 'mRecyclerView'", RecyclerView.class);
        activity.mEmptyContainer = Utils.findRequiredViewAsType(view, R.id.empty_container, "field 'mEmptyContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceListActivity target = this.activity;
        // Binding can be cleared only once; a second unbind throws because activity was set to
        // null the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mEmptyContainer = null;
    }
}
