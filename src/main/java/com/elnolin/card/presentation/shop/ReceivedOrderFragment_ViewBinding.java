/*
 * Connects the fragment's annotated fields and click methods to views in its inflated layout, and
 * unbind undoes the connection. The constructor looks up each required view by id, casts it where
 * the field type needs that, and puts a debouncing click listener on the sponsor panel, the add
 * button and the more button. unbind nulls the same fields, detaches the listeners and can run
 * only once.
 */
package com.elnolin.card.presentation.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;

public class ReceivedOrderFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind; a second unbind sees that and throws.
     */
    private ReceivedOrderFragment target;

    /**
     * Kept only so unbind can take the click listeners off these views.
     */
    private View sponsorRelaView;
    private View addButtonView;
    private View moreButtonView;

    @UiThread
    public ReceivedOrderFragment_ViewBinding(final ReceivedOrderFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the layout lacks the id, so a missing view fails at bind
        // time, not on first use.
        target.mMainContainer = Utils.findRequiredView(source, R.id.received_order_main_container, "field 'mMainContainer'");
        View view;
        // The same view serves as the sponsorRela field and as the click target for
        // OnSponsorClick.
        view = Utils.findRequiredView(source, R.id.service_sponsor_container, "field 'sponsorRela' and method 'OnSponsorClick'");
        target.sponsorRela = Utils.castView(view, R.id.service_sponsor_container, "field 'sponsorRela'", RelativeLayout.class);
        sponsorRelaView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the sponsor
        // page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnSponsorClick();
            }
        });
        target.mEmptyContainer = Utils.findRequiredView(source, R.id.received_order_empty_container, "field 'mEmptyContainer'");
        target.sponsorTxt = Utils.findRequiredViewAsType(source, R.id.service_do_sponsor_count, "field 'sponsorTxt'", TextView.class);
        target.sponsorBGV = Utils.findRequiredViewAsType(source, R.id.do_sponsor_bgv, "field 'sponsorBGV'", SimpleDraweeView.class);
        target.sponsorHand = Utils.findRequiredViewAsType(source, R.id.service_do_sponsor_hand, "field 'sponsorHand'", ImageView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.received_order_ptr_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.ready_pay_order_list, "field 'mList'", ListView.class);
        // Only the click is bound; no field holds this button.
        view = Utils.findRequiredView(source, R.id.service_add_button, "method 'OnAddBtnClick'");
        addButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnAddBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.receive_order_more_btn, "method 'OnMoreBtnClick'");
        moreButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnMoreBtnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceivedOrderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields is why setSponsorHandAnimating checks sponsorHand for null.
        target.mMainContainer = null;
        target.sponsorRela = null;
        target.mEmptyContainer = null;
        target.sponsorTxt = null;
        target.sponsorBGV = null;
        target.sponsorHand = null;
        target.mSwipeRefreshLayout = null;
        target.mList = null;

        // Taking the listeners off stops clicks from reaching a fragment whose views are gone.
        sponsorRelaView.setOnClickListener(null);
        sponsorRelaView = null;
        addButtonView.setOnClickListener(null);
        addButtonView = null;
        moreButtonView.setOnClickListener(null);
        moreButtonView = null;
    }
}
