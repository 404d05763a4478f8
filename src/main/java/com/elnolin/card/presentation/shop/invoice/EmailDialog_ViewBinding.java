/*
 * Connects EmailDialog to its layout: it fills the dialog's address field and tip view, and routes
 * taps on the confirm and close views to onConfirmClick and onCloseClick. unbind undoes all of
 * this once, clearing the dialog's view fields and detaching both listeners.
 */
package com.elnolin.card.presentation.shop.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class EmailDialog_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind; null marks the binding as already cleared.
     */
    private EmailDialog target;

    /**
     * Kept so unbind can detach its listener.
     */
    private View confirmButtonView;

    private View closeView;

    @UiThread
    public EmailDialog_ViewBinding(final EmailDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or has another type,
        // so a layout change that drops these views fails at bind time.
        target.mInvoiceEmailEd = Utils.findRequiredViewAsType(source, R.id.invoice_email_edit, "field 'mInvoiceEmailEd'", EditText.class);
        target.mInvoiceEmailTip = Utils.findRequiredViewAsType(source, R.id.invoice_email_edit_tip, "field 'mInvoiceEmailTip'", TextView.class);

        view = Utils.findRequiredView(source, R.id.invoice_email_bt, "method 'onConfirmClick'");
        this.confirmButtonView = view;
        // A debouncing listener ignores a second tap that comes right after the first, so a double
        // tap cannot send the email twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.email_dialog_close, "method 'onCloseClick'");
        this.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        EmailDialog target = this.target;
        // A second unbind fails loudly instead of silently touching nulled fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mInvoiceEmailEd = null;
        target.mInvoiceEmailTip = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // into the dialog.
        this.confirmButtonView.setOnClickListener(null);
        this.confirmButtonView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
