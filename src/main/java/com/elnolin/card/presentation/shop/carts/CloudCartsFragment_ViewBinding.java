/*
 * Connects CloudCartsFragment to its layout with ButterKnife. The constructor looks up the
 * required views, assigns confirmBtn and statusContainer, and attaches debouncing click listeners
 * that call OnSubmitClick, onMenuClick and onMoreClick. The listener views are kept so unbind can
 * detach them.
 */
package com.elnolin.card.presentation.shop.carts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.CircleIcoButton;

public class CloudCartsFragment_ViewBinding implements Unbinder {
    private CloudCartsFragment target;
    private View viewConfirmBtn;
    private View viewGoOnMenuBtn;
    private View viewMoreBtn;

    @UiThread
    public CloudCartsFragment_ViewBinding(final CloudCartsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the source view. The text names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.cart_confirm_btn, "field 'confirmBtn' and method 'OnSubmitClick'");
        target.confirmBtn = Utils.castView(view, R.id.cart_confirm_btn, "field 'confirmBtn'", CircleIcoButton.class);
        viewConfirmBtn = view;
        // The debouncing listener drops a repeated click that arrives before the previous one
        // finishes posting, which limits double submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnSubmitClick();
            }
        });
        target.statusContainer = Utils.findRequiredView(source, R.id.cloud_cart_status_container, "field 'statusContainer'");
        view = Utils.findRequiredView(source, R.id.cart_go_on_menu_btn, "method 'onMenuClick'");
        viewGoOnMenuBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMenuClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cart_more_btn, "method 'onMoreClick'");
        viewMoreBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CloudCartsFragment target = this.target;
        // A second unbind throws, because the target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confirmBtn = null;
        target.statusContainer = null;

        // Detaching the listeners and dropping the views stops them from keeping the fragment
        // reachable.
        viewConfirmBtn.setOnClickListener(null);
        viewConfirmBtn = null;
        viewGoOnMenuBtn.setOnClickListener(null);
        viewGoOnMenuBtn = null;
        viewMoreBtn.setOnClickListener(null);
        viewMoreBtn = null;
    }
}
