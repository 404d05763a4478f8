/*
 * Copies the four views of the detail layout into the fragment's fields and clears them on unbind.
 * Each lookup throws with the quoted field description if the id is missing from source or, for
 * the typed lookups, if the view is of another class. A second unbind throws because the target is
 * cleared on the first.
 */
package com.elnolin.card.presentation.shop.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.swiperefresh.FireSwipeRefreshLayout;

public class OrderHistoryDetailFragment_ViewBinding implements Unbinder {

    private OrderHistoryDetailFragment target;


    @UiThread
    public OrderHistoryDetailFragment_ViewBinding(OrderHistoryDetailFragment target, View source) {
        this.target = target;

        // These two are found as plain View, since the fragment only toggles their visibility.
        target.mMainContainer = Utils.findRequiredView(source, R.id.history_order_detail_main_container, "field 'mMainContainer'");
        target.mEmptyContainer = Utils.findRequiredView(source, R.id.history_order_detail_empty_container, "field 'mEmptyContainer'");
        target.mSwipeRefreshLayout =
                Utils.findRequiredViewAsType(source, R.id.history_order_detail_ptr_layout, "field 'mSwipeRefreshLayout'", FireSwipeRefreshLayout.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.history_order_detail_list, "field 'mList'", ListView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        OrderHistoryDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMainContainer = null;
        target.mEmptyContainer = null;
        target.mSwipeRefreshLayout = null;
        target.mList = null;
    }
}
