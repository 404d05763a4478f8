/*
 * Connects InvoiceDialog to its layout: it fills the company name, tax number and email input
 * views, and routes taps on the confirm and close views to onConfirmClick and onCloseClick. unbind
 * reverses this once, clearing the three fields and detaching both listeners.
 */
package com.elnolin.card.presentation.shop.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.EditTextTipView;

public class InvoiceDialog_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind; null means the binding is already cleared.
     */
    private InvoiceDialog target;

    /**
     * Kept only so unbind can detach its click listener.
     */
    private View confirmButtonView;

    private View closeView;

    @UiThread
    public InvoiceDialog_ViewBinding(final InvoiceDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or is not an EditTextTipView, so
        // a layout mismatch fails as soon as binding runs.
        target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.invoice_company_name, "field 'mCompanyName'", EditTextTipView.class);
        target.mCompanyNum = Utils.findRequiredViewAsType(source, R.id.invoice_company_tax_numb, "field 'mCompanyNum'", EditTextTipView.class);
        target.mEmail = Utils.findRequiredViewAsType(source, R.id.invoice_email, "field 'mEmail'", EditTextTipView.class);

        view = Utils.findRequiredView(source, R.id.invoice_confirm_bt, "method 'onConfirmClick'");
        this.confirmButtonView = view;
        // A debouncing listener drops a tap that follows right after another, so a double tap
        // cannot submit the invoice twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
        // The close view only dismisses the dialog, without any further checks.
        view = Utils.findRequiredView(source, R.id.invoice_close, "method 'onCloseClick'");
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
        InvoiceDialog target = this.target;
        // A second unbind throws instead of touching already nulled fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls the dialog's input fields so they no longer point at the old views.
        target.mCompanyName = null;
        target.mCompanyNum = null;
        target.mEmail = null;

        // Listeners are removed before the references go, so the old views no longer call into the
        // dialog.
        this.confirmButtonView.setOnClickListener(null);
        this.confirmButtonView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
