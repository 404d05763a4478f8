/*
 * Looks up the sectioned list, the empty-state container and its text in source and stores them in
 * the fragment's fields; unbind clears them. A missing id or a wrong view class throws with the
 * quoted field description. A second unbind throws IllegalStateException because the target is
 * nulled on the first.
 */
package com.elnolin.card.presentation.shop.order.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.PinnedHeaderListView;

public class OrderHistoryFragment_ViewBinding implements Unbinder {

    private OrderHistoryFragment target;


    @UiThread
    public OrderHistoryFragment_ViewBinding(OrderHistoryFragment target, View source) {
        this.target = target;

        target.orderHistoryListView =
                Utils.findRequiredViewAsType(source, R.id.order_history_menu_list, "field 'orderHistoryListView'", PinnedHeaderListView.class);
        target.mEmptyContainer =
                Utils.findRequiredViewAsType(source, R.id.order_history_empty_view, "field 'mEmptyContainer'", RelativeLayout.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.order_history_empty_text, "field 'emptyText'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target before the fields marks the binding as spent.
        OrderHistoryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.orderHistoryListView = null;
        target.mEmptyContainer = null;
        target.emptyText = null;
    }
}
