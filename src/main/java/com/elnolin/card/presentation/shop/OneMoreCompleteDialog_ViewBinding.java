/*
 * Connects OneMoreCompleteDialog's dismiss button, cart button and title text to the fragment,
 * routing button taps to onDismissClick and onCartClick. unbind clears those fields and detaches
 * the listeners, and it may run once.
 */
package com.elnolin.card.presentation.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class OneMoreCompleteDialog_ViewBinding implements Unbinder {
    private OneMoreCompleteDialog target;

    private View viewDismiss;
    private View viewCart;

    /**
     * Each lookup throws IllegalStateException naming the field when its id is absent from source;
     * the title lookup also fails if the view is not a TextView.
     */
    @UiThread
    public OneMoreCompleteDialog_ViewBinding(final OneMoreCompleteDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.one_more_dismiss, "field 'dismissView' and method 'onDismissClick'");
        target.dismissView = view;
        viewDismiss = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDismissClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.one_more_cart, "field 'cartView' and method 'onCartClick'");
        target.cartView = view;
        viewCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCartClick();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.one_more_title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OneMoreCompleteDialog target = this.target;
        // Setting target to null before clearing anything makes any later unbind call throw here
        // rather than run again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dismissView = null;
        target.cartView = null;
        target.title = null;

        // The listeners capture the dialog, so detaching them lets the dialog be released while
        // the button views live on.
        viewDismiss.setOnClickListener(null);
        viewDismiss = null;
        viewCart.setOnClickListener(null);
        viewCart = null;
    }
}
