/*
 * Connects InvoiceDetailActivity to its layout: it fills the payer, receiver, amount and time text
 * views, and routes taps on the four share views to their click handlers. unbind undoes this once,
 * clearing the fields and detaching every listener.
 */
package com.elnolin.card.presentation.shop.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind; a null target means the bindings were already cleared.
     */
    private InvoiceDetailActivity target;

    /**
     * The four share views are kept only so unbind can detach their listeners.
     */
    private View weixinShareView;

    private View qqShareView;

    private View emailShareView;

    private View linkShareView;

    @UiThread
    public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity activity) {
        // Looks views up from the activity's whole window, the decor view, so any view in the
        // content layout is found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceDetailActivity_ViewBinding(final InvoiceDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or is not a TextView, so layout
        // mismatches surface at bind time.
        target.mPayCompanyTv = Utils.findRequiredViewAsType(source, R.id.invoice_pay_company, "field 'mPayCompanyTv'", TextView.class);
        target.mReceiveCompony = Utils.findRequiredViewAsType(source, R.id.invoice_receive_company, "field 'mReceiveCompony'", TextView.class);
        target.mInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.invoice_money, "field 'mInvoiceMoney'", TextView.class);
        target.mInvoiceTime = Utils.findRequiredViewAsType(source, R.id.invoice_time, "field 'mInvoiceTime'", TextView.class);

        view = Utils.findRequiredView(source, R.id.weixin_share, "method 'onWenxinClick'");
        this.weixinShareView = view;
        // A debouncing listener drops a tap that comes right after another, so a double tap cannot
        // share twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWenxinClick();
            }
        });
        // The QQ handler starts a permission request instead of sharing at once.
        view = Utils.findRequiredView(source, R.id.qq_share, "method 'onQQClick'");
        this.qqShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQQClick();
            }
        });
        // Each tap opens a new EmailDialog.
        view = Utils.findRequiredView(source, R.id.email_share, "method 'onEmailClick'");
        this.emailShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEmailClick();
            }
        });
        // Copies the invoice link to the clipboard when one is loaded.
        view = Utils.findRequiredView(source, R.id.link_share, "method 'onLinkClick'");
        this.linkShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLinkClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        InvoiceDetailActivity target = this.target;
        // Unbinding twice throws rather than running on nulled fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields stops the activity from reaching detached views after unbinding.
        target.mPayCompanyTv = null;
        target.mReceiveCompony = null;
        target.mInvoiceMoney = null;
        target.mInvoiceTime = null;

        // Each listener is detached before its reference is dropped, so taps stop reaching the
        // activity.
        this.weixinShareView.setOnClickListener(null);
        this.weixinShareView = null;
        this.qqShareView.setOnClickListener(null);
        this.qqShareView = null;
        this.emailShareView.setOnClickListener(null);
        this.emailShareView = null;
        this.linkShareView.setOnClickListener(null);
        this.linkShareView = null;
    }
}
