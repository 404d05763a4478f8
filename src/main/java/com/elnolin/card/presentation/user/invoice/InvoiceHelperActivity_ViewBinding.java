/*
 * Connects InvoiceHelperActivity's two EditText fields to the views with the matching ids. By
 * default it searches the activity window's decor view, or else a root view the caller supplies.
 * unbind sets both fields back to null. Each lookup requires the view to exist and to be an
 * EditText.
 */
package com.elnolin.card.presentation.user.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class InvoiceHelperActivity_ViewBinding implements Unbinder {
  private InvoiceHelperActivity target;

  @UiThread
  public InvoiceHelperActivity_ViewBinding(InvoiceHelperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceHelperActivity_ViewBinding(InvoiceHelperActivity target, View source) {
    this.target = target;

    target.mInvoiceHeader = Utils.findRequiredViewAsType(source, R.id.invoice_helper_header, "field 'mInvoiceHeader'", EditText.class);
    target.mInvoiceDuty = Utils.findRequiredViewAsType(source, R.id.invoice_helper_duty, "field 'mInvoiceDuty'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceHelperActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInvoiceHeader = null;
    target.mInvoiceDuty = null;
  }
}
