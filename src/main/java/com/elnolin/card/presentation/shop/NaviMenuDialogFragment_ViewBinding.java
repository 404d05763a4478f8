/*
 * Wires the navigation-menu dialog fragment to its inflated layout. The constructor looks up every
 * required view in the given source, stores some into the fragment's fields, and attaches click
 * listeners that forward taps to the fragment's handler methods. The same View references are also
 * kept in this binding. unbind() can therefore later clear the fragment's fields and detach every
 * listener. Construction must happen once the layout exists, and unbind() may be called only once
 * per binding.
 */
package com.elnolin.card.presentation.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

/**
 * Holds the fragment plus every clickable view, so that unbind can undo exactly what the
 * constructor set up.
 */
public class NaviMenuDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null first, which is how a second
     * unbind call is detected.
     */
    private NaviMenuDialogFragment target;

    /**
     * Eight of these views (ring, close, root container, shop, menu, cart, member rights, integral
     * mall) have no field on the fragment, so these references are the only way unbind can reach
     * them to remove their listeners.
     */
    private View viewRingContainer;
    private View viewOrderContainer;
    private View viewCloseBtn;
    private View viewPayContainer;
    private View viewIntegralMallContainer;
    private View viewShopContainer;
    private View viewMemberRightsContainer;
    private View viewMenuContainer;
    private View viewCartContainer;
    private View viewContainer;

    @UiThread
    public NaviMenuDialogFragment_ViewBinding(final NaviMenuDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.navi_menu_order_container, "field 'mOrderContainer' and method 'onOrderedClick'");
        target.mOrderContainer = view;
        viewOrderContainer = view;
        // Butter Knife's DebouncingOnClickListener ignores further clicks until a reset posted to
        // the main thread runs, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOrderedClick();
            }
        });
        // The pay container is stored in mPayContainer and, like the order container, forwards
        // taps to onOrderedClick.
        view = Utils.findRequiredView(source, R.id.navi_menu_pay_container, "field 'mPayContainer' and method 'onOrderedClick'");
        target.mPayContainer = view;
        viewPayContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOrderedClick();
            }
        });
        target.mLeftContainer = Utils.findRequiredView(source, R.id.navi_menu_left_container, "field 'mLeftContainer'");
        target.mRightContainer = Utils.findRequiredView(source, R.id.navi_menu_right_container, "field 'mRightContainer'");
        target.mHurryContainer = Utils.findRequiredView(source, R.id.navi_menu_hurry_container, "field 'mHurryContainer'");
        // findRequiredViewAsType also casts to the requested class; a view of another type makes
        // it throw IllegalStateException instead of a raw ClassCastException.
        target.mTopContainer = Utils.findRequiredViewAsType(source, R.id.navi_menu_top_container, "field 'mTopContainer'", LinearLayout.class);
        target.mRingView = Utils.findRequiredViewAsType(source, R.id.navi_menu_ring_btn, "field 'mRingView'", ImageView.class);
        target.mMenuTV = Utils.findRequiredViewAsType(source, R.id.navi_menu_menu_text, "field 'mMenuTV'", TextView.class);
        target.mCartTV = Utils.findRequiredViewAsType(source, R.id.navi_menu_cart_txt, "field 'mCartTV'", TextView.class);
        target.mOrderedMenuTV = Utils.findRequiredViewAsType(source, R.id.navi_menu_cart_ordered, "field 'mOrderedMenuTV'", TextView.class);
        target.mCartPayTV = Utils.findRequiredViewAsType(source, R.id.navi_menu_cart_pay, "field 'mCartPayTV'", TextView.class);
        // The ring container is only needed for its click, so it is looked up by id and kept in
        // the binding but not assigned to any fragment field.
        view = Utils.findRequiredView(source, R.id.navi_menu_ring_container, "method 'onRingClick'");
        viewRingContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRingClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.navi_menu_close_btn, "method 'onCloseClick'");
        viewCloseBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
        // The root container shares onCloseClick with the close button, so a tap on the background
        // that no child view consumes closes the menu.
        view = Utils.findRequiredView(source, R.id.container, "method 'onCloseClick'");
        viewContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.navi_menu_shop_container, "method 'onShopClick'");
        viewShopContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShopClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.navi_menu_menu_container, "method 'onMenuClick'");
        viewMenuContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMenuClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.navi_menu_cart_container, "method 'onCartClick'");
        viewCartContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCartClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.navi_menu_member_rights_container, "method 'onMemberRightsClick'");
        viewMemberRightsContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMemberRightsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.navi_menu_integral_mall_container, "method 'onIntegralMallClick'");
        viewIntegralMallContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIntegralMallClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NaviMenuDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after its layout is gone; code
        // that reads these fields after unbind sees null.
        target.mOrderContainer = null;
        target.mPayContainer = null;
        target.mLeftContainer = null;
        target.mRightContainer = null;
        target.mHurryContainer = null;
        target.mTopContainer = null;
        target.mRingView = null;
        target.mMenuTV = null;
        target.mCartTV = null;
        target.mOrderedMenuTV = null;
        target.mCartPayTV = null;

        // Each anonymous listener captures the fragment, so removing it from its view releases
        // that reference before the binding drops its own view pointer.
        viewOrderContainer.setOnClickListener(null);
        viewOrderContainer = null;
        viewPayContainer.setOnClickListener(null);
        viewPayContainer = null;
        viewRingContainer.setOnClickListener(null);
        viewRingContainer = null;
        viewCloseBtn.setOnClickListener(null);
        viewCloseBtn = null;
        viewContainer.setOnClickListener(null);
        viewContainer = null;
        viewShopContainer.setOnClickListener(null);
        viewShopContainer = null;
        viewMenuContainer.setOnClickListener(null);
        viewMenuContainer = null;
        viewCartContainer.setOnClickListener(null);
        viewCartContainer = null;
        viewMemberRightsContainer.setOnClickListener(null);
        viewMemberRightsContainer = null;
        viewIntegralMallContainer.setOnClickListener(null);
        viewIntegralMallContainer = null;
    }
}
