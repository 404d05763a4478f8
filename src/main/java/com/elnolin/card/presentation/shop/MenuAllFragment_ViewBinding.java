/*
 * Connects a MenuAllFragment layout to the fragment by finding each view by id under source,
 * storing it in the fragment's fields, and sending five clicks to the fragment's handlers. Views
 * that carry a click listener are also kept in private fields so that unbind can detach them.
 * After construction, unbind is meant to run once; a second call throws IllegalStateException.
 */
package com.elnolin.card.presentation.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.PinnedHeaderListView;

public class MenuAllFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled first thing in unbind, so a null value means the bindings
     * are already cleared.
     */
    private MenuAllFragment target;

    /**
     * These references exist only so unbind can remove listeners; the cart and more views are not
     * stored on the fragment at all.
     */
    private View cartsView;
    private View moreButtonView;
    private View searchDeleteView;
    private View ringButtonView;
    private View intelligentButtonView;

    @UiThread
    public MenuAllFragment_ViewBinding(final MenuAllFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another class; the
        // quoted text only names the field in that error message.
        target.mMenuAllListView = Utils.findRequiredViewAsType(source, R.id.menu_all_list, "field 'mMenuAllListView'", PinnedHeaderListView.class);
        target.mSearchBarEdit = Utils.findRequiredViewAsType(source, R.id.search_bar_edit, "field 'mSearchBarEdit'", EditText.class);
        // A single lookup serves both the field and the click handler: it is found as a plain
        // View, then cast to ImageView, which is why the error text names both.
        View view = Utils.findRequiredView(source, R.id.search_bar_delete, "field 'mSearchBarDelete' and method 'onClearClick'");
        target.mSearchBarDelete = Utils.castView(view, R.id.search_bar_delete, "field 'mSearchBarDelete'", ImageView.class);
        searchDeleteView = view;
        // The debouncing listener lets a rapid burst of taps run onClearClick once instead of once
        // per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearClick();
            }
        });
        target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.progress_empty_container, "field 'mEmptyContainer'", FrameLayout.class);
        target.mErrorContainer = Utils.findRequiredViewAsType(source, R.id.progress_error_container, "field 'mErrorContainer'", FrameLayout.class);
        target.mProgressContainer = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'mProgressContainer'", LinearLayout.class);
        View ringButton = Utils.findRequiredView(source, R.id.menu_ring_btn, "field 'mRingBtn' and method 'ringBtnClick'");
        target.mRingBtn = Utils.castView(ringButton, R.id.menu_ring_btn, "field 'mRingBtn'", ImageView.class);
        ringButtonView = ringButton;
        ringButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ringBtnClick();
            }
        });
        View intelligentButton = Utils.findRequiredView(source, R.id.menu_intelligent_btn, "field 'mIntelligentBtn' and method 'smartOrderClick'");
        // Stored as a plain View with no cast, so any view class at this id is accepted.
        target.mIntelligentBtn = intelligentButton;
        intelligentButtonView = intelligentButton;
        intelligentButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.smartOrderClick();
            }
        });
        // Also kept as a plain View; the statistic text views below are cast to TextView.
        target.mStatisticContainer = Utils.findRequiredView(source, R.id.menu_statistic_container, "field 'mStatisticContainer'");
        target.mStatisticAdd = Utils.findRequiredViewAsType(source, R.id.menu_statistic_add, "field 'mStatisticAdd'", TextView.class);
        target.myStatisticCount = Utils.findRequiredViewAsType(source, R.id.menu_my_statistic_count, "field 'myStatisticCount'", TextView.class);
        target.otherStatisticCount = Utils.findRequiredViewAsType(source, R.id.menu_other_statistic_count, "field 'otherStatisticCount'", TextView.class);
        target.orderNotice = Utils.findRequiredViewAsType(source, R.id.menu_order_notice, "field 'orderNotice'", ImageView.class);
        // The cart view has a click handler but no field on the fragment, so this is the only
        // reference held to it.
        View cartsButton = Utils.findRequiredView(source, R.id.menu_all_carts, "method 'onCartClick'");
        cartsView = cartsButton;
        cartsButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCartClick();
            }
        });
        View moreButton = Utils.findRequiredView(source, R.id.menu_more_btn, "method 'onMoreClick'");
        moreButtonView = moreButton;
        moreButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuAllFragment target = this.target;
        // Guards against a repeated unbind; the fields below would already be null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a second call fails at the guard above instead of
        // partly clearing again.
        this.target = null;

        target.mMenuAllListView = null;
        target.mSearchBarEdit = null;
        target.mSearchBarDelete = null;
        target.mEmptyContainer = null;
        target.mErrorContainer = null;
        target.mProgressContainer = null;
        target.mRingBtn = null;
        target.mIntelligentBtn = null;
        target.mStatisticContainer = null;
        target.mStatisticAdd = null;
        target.myStatisticCount = null;
        target.otherStatisticCount = null;
        target.orderNotice = null;

        // Each listener captures target, so removing it stops the view from keeping the fragment
        // reachable after unbind.
        searchDeleteView.setOnClickListener(null);
        searchDeleteView = null;
        ringButtonView.setOnClickListener(null);
        ringButtonView = null;
        intelligentButtonView.setOnClickListener(null);
        intelligentButtonView = null;
        cartsView.setOnClickListener(null);
        cartsView = null;
        moreButtonView.setOnClickListener(null);
        moreButtonView = null;
    }
}
