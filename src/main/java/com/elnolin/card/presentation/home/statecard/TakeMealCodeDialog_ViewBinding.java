/*
 * Binds TakeMealCodeDialog's two image views and routes cancel-button clicks to
 * onCancelButtonClick, undoing both on unbind.
 */
package com.elnolin.card.presentation.home.statecard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class TakeMealCodeDialog_ViewBinding implements Unbinder {
  private TakeMealCodeDialog target;

  /**
   * Kept so unbind can detach the click listener later.
   */
  private View cancelButtonView;

  @UiThread
  public TakeMealCodeDialog_ViewBinding(final TakeMealCodeDialog target, View source) {
    this.target = target;

    View view;
    target.mBarCodeIV = Utils.findRequiredViewAsType(source, R.id.bar_code_img, "field 'mBarCodeIV'", ImageView.class);
    target.mQrCodeIV = Utils.findRequiredViewAsType(source, R.id.qr_code_img, "field 'mQrCodeIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelButtonClick'");
    cancelButtonView = view;
    // The debouncing wrapper ignores further taps until the main thread has handled the current
    // one, so a quick double tap does not dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeMealCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarCodeIV = null;
    target.mQrCodeIV = null;

    // Clearing the listener stops the button from holding a reference to the dialog after unbind.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
