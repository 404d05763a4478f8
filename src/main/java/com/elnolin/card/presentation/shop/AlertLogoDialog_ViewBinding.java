/*
 * Binds the dialog's view fields to views looked up by id in the inflated source and sends
 * dismiss-icon taps to onDismissClick through a debouncing listener. The constructor fails if a
 * required view is missing or has the wrong type; unbind clears everything and may run only once.
 */
package com.elnolin.card.presentation.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class AlertLogoDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call is detected and throws.
   */
  private AlertLogoDialog dialog;

  private View dismissView;

  @UiThread
  public AlertLogoDialog_ViewBinding(final AlertLogoDialog dialog, View source) {
    this.dialog = dialog;

    dialog.mLogoIV = Utils.findRequiredViewAsType(source, R.id.alert_dialog_logo, "field 'mLogoIV'", ImageView.class);
    // Looked up untyped once so the same view is cast for the field and also gets the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.alert_dialog_dismiss, "field 'mDismissIV' and method 'onDismissClick'");
    dialog.mDismissIV = Utils.castView(view, R.id.alert_dialog_dismiss, "field 'mDismissIV'", ImageView.class);
    // Kept so unbind can remove the listener later.
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        dialog.onDismissClick();
      }
    });
    dialog.mContentTV = Utils.findRequiredViewAsType(source, R.id.alert_dialog_content, "field 'mContentTV'", TextView.class);
    dialog.mConfirmTV = Utils.findRequiredViewAsType(source, R.id.alert_dialog_confirm, "field 'mConfirmTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertLogoDialog dialog = this.dialog;
    if (dialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.dialog = null;

    dialog.mLogoIV = null;
    dialog.mDismissIV = null;
    dialog.mContentTV = null;
    dialog.mConfirmTV = null;

    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
