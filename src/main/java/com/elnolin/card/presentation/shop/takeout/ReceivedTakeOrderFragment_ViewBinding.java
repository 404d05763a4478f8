/*
 * Binds the list, the refresh layout and the two containers of the received-orders screen into a
 * ReceivedTakeOrderFragment, and attaches click handlers to its add and more buttons. The button
 * views are kept only in this object, so that unbind can detach their listeners. unbind nulls the
 * target first, so a second call throws IllegalStateException.
 */
package com.elnolin.card.presentation.shop.takeout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class ReceivedTakeOrderFragment_ViewBinding implements Unbinder {
    private ReceivedTakeOrderFragment target;

    private View addButtonView;
    private View moreButtonView;

    @UiThread
    public ReceivedTakeOrderFragment_ViewBinding(final ReceivedTakeOrderFragment target,
                                                 View source) {
        this.target = target;

        // The two containers are bound as plain Views because the fragment only toggles their
        // visibility.
        target.mMainContainer = Utils.findRequiredView(source, R.id.takeout_received_order_main_container,
                "field 'mMainContainer'");
        target.mEmptyContainer = Utils.findRequiredView(source, R.id.takeout_received_order_empty_container,
                "field 'mEmptyContainer'");
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.takeout_ptr_layout,
                "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.takeout_ready_pay_order_list,
                "field 'mList'", ListView.class);

        // The add and more buttons have no field on the fragment; they are looked up only to
        // receive listeners. A missing id throws with the method name in the message.
        addButtonView = Utils.findRequiredView(source, R.id.takeout_service_add_button,
                "method 'onAddBtnClick'");
        addButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddBtnClick();
            }
        });

        moreButtonView = Utils.findRequiredView(source, R.id.takeout_receive_order_more_btn,
                "method 'onMoreBtnClick'");
        moreButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreBtnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceivedTakeOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMainContainer = null;
        target.mEmptyContainer = null;
        target.mSwipeRefreshLayout = null;
        target.mList = null;

        // Detaching the listeners removes the path from these views back to the fragment through
        // the anonymous listener objects.
        addButtonView.setOnClickListener(null);
        addButtonView = null;
        moreButtonView.setOnClickListener(null);
        moreButtonView = null;
    }
}
