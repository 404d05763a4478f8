/*
 * Connects PrintInvoiceDialog's annotated fields to views found under the given root and sends
 * clicks on the cancel view to cancel(). The constructor looks up each required view by id and
 * casts it, failing at once if a view is missing or has the wrong type. unbind nulls those fields
 * and removes the cancel listener so the dialog stops holding the views, and it can run only once
 * per instance.
 */
package com.elnolin.card.presentation.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class PrintInvoiceDialog_ViewBinding implements Unbinder {
  private PrintInvoiceDialog target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View viewCancel;

  @UiThread
  public PrintInvoiceDialog_ViewBinding(final PrintInvoiceDialog target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports what needed
    // it.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mDialogCancle' and method 'cancel'");
    target.mDialogCancle = Utils.castView(view, R.id.cancel, "field 'mDialogCancle'", ImageView.class);
    viewCancel = view;
    // The debouncing listener ignores a click that follows another too closely, so a fast double
    // tap calls cancel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    target.mInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.invoice_title, "field 'mInvoiceTitle'", 
        EditText.class);
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'mPhoneNum'", EditText.class);
    target.mSureButton = Utils.findRequiredViewAsType(source, R.id.sure_button, "field 'mSureButton'", 
        Button.class);
    target.mSuccessNote = Utils.findRequiredViewAsType(source, R.id.success_note, "field 'mSuccessNote'", 
        TextView.class);
    target.mInvoiceTypeRoot = Utils.findRequiredViewAsType(source, R.id.invoice_type_root, 
        "field 'mInvoiceTypeRoot'", LinearLayout.class);
    target.mPhoneNumRoot = Utils.findRequiredViewAsType(source, R.id.phone_num_root, "field 'mPhoneNumRoot'", 
        LinearLayout.class);
    target.mTypeElectron = Utils.findRequiredViewAsType(source, R.id.type_electron, "field 'mTypeElectron'", 
        RadioButton.class);
    target.mTypePaper = Utils.findRequiredViewAsType(source, R.id.type_paper, "field 'mTypePaper'", RadioButton.class);
    target.mInvoiceType = Utils.findRequiredViewAsType(source, R.id.invoice_type, "field 'mInvoiceType'", 
        RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintInvoiceDialog target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later call hits the guard above.
    this.target = null;

    target.mDialogCancle = null;
    target.mInvoiceTitle = null;
    target.mPhoneNum = null;
    target.mSureButton = null;
    target.mSuccessNote = null;
    target.mInvoiceTypeRoot = null;
    target.mPhoneNumRoot = null;
    target.mTypeElectron = null;
    target.mTypePaper = null;
    target.mInvoiceType = null;

    // Removing the listener drops its reference to the dialog held by the view.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
