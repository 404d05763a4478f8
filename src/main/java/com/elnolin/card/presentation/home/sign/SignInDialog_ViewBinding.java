/*
 * Wires SignInDialog to its layout with ButterKnife. The constructor fills the dialog's two view
 * fields and attaches debounced click listeners to the detail and close buttons. unbind reverses
 * all of this, and a second call throws.
 */
package com.elnolin.card.presentation.home.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class SignInDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and this marks the binding as cleared.
     */
    private SignInDialog target;

    /**
     * The button views are kept so that unbind can remove their listeners.
     */
    private View detailButton;

    private View closeButton;

    @UiThread
    public SignInDialog_ViewBinding(SignInDialog target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or has the wrong type, with the quoted
        // field name in the message.
        target.mSignDateLayout = Utils.findRequiredViewAsType(source, R.id.sign_date_layout, "field 'mSignDateLayout'", SignDateLayout.class);
        target.mFireSeedNumTV = Utils.findRequiredViewAsType(source, R.id.fire_seed_num_tv, "field 'mFireSeedNumTV'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.see_detail, "method 'onDetailClick'");
        detailButton = view;
        // A DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap triggers only one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDetailClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.sign_in_close, "method 'onCloseClick'");
        closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignInDialog target = this.target;
        // A second unbind is treated as an error, not ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before any fields, so this binding no longer holds a reference to
        // the dialog.
        this.target = null;

        target.mSignDateLayout = null;
        target.mFireSeedNumTV = null;

        detailButton.setOnClickListener(null);
        detailButton = null;
        closeButton.setOnClickListener(null);
        closeButton = null;

    }
}
