/*
 * Connects PayTakeFragment's two annotated views to the layout. The constructor looks up each
 * required view by id, casts it into the fragment field and installs a click listener that calls
 * the matching fragment method. The view references are kept in the two numbered fields so that
 * unbind can detach the listeners and clear the fragment fields. unbind may run only once; a
 * second call throws.
 */
package com.elnolin.card.presentation.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class PayTakeFragment_ViewBinding implements Unbinder {
  private PayTakeFragment target;

  private View view2131756183;

  private View view2131756191;

  @UiThread
  public PayTakeFragment_ViewBinding(final PayTakeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the field and method in the error.
    view = Utils.findRequiredView(source, R.id.takeout_pay_qrcode, "field 'mQrCodeIV' and method 'onPayQrCodeClick'");
    target.mQrCodeIV = Utils.castView(view, R.id.takeout_pay_qrcode, "field 'mQrCodeIV'", ImageView.class);
    view2131756183 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayQrCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.takeout_pay_step_2_open, "field 'mOpenTV' and method 'onOpenAliOrWXClick'");
    target.mOpenTV = Utils.castView(view, R.id.takeout_pay_step_2_open, "field 'mOpenTV'", TextView.class);
    view2131756191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenAliOrWXClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTakeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQrCodeIV = null;
    target.mOpenTV = null;

    view2131756183.setOnClickListener(null);
    view2131756183 = null;
    view2131756191.setOnClickListener(null);
    view2131756191 = null;
  }
}
