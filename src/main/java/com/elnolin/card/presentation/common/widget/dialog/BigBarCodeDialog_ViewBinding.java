/*
 * Connects a BigBarCodeDialog to its inflated view. The constructor looks up the image view and
 * the container in source and writes them into the dialog's fields or view2131755481. It also
 * routes container clicks to onBarcodeContainerClick. unbind clears those references and the
 * listener, and it can run only once.
 */
package com.elnolin.card.presentation.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class BigBarCodeDialog_ViewBinding implements Unbinder {
  private BigBarCodeDialog target;

  private View view2131755481;

  @UiThread
  public BigBarCodeDialog_ViewBinding(final BigBarCodeDialog target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id or the view is not an ImageView, so the layout
    // must keep both.
    target.mBigBarcodeIV = Utils.findRequiredViewAsType(source, R.id.big_barcode_iv, "field 'mBigBarcodeIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.big_barcode_container, "method 'onBarcodeContainerClick'");
    view2131755481 = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBarcodeContainerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigBarCodeDialog target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBigBarcodeIV = null;

    // Clearing the listener drops the anonymous class's reference to the dialog, which the
    // container view would otherwise keep.
    view2131755481.setOnClickListener(null);
    view2131755481 = null;
  }
}
