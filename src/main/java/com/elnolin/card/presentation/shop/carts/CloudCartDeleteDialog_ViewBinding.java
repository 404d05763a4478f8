/*
 * Connects CloudCartDeleteDialog to its layout. The constructor looks up the delete-all and cancel
 * views in the source view, stores delete-all in the dialog's field and routes clicks on both to
 * the dialog's handlers. unbind reverses this and may run only once per binding.
 */
package com.elnolin.card.presentation.shop.carts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class CloudCartDeleteDialog_ViewBinding implements Unbinder {
  private CloudCartDeleteDialog target;

  private View viewCartDeleteAll;

  private View viewCartDeleteCancel;

  @UiThread
  public CloudCartDeleteDialog_ViewBinding(CloudCartDeleteDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names what needed the view
    // in that error.
    view = Utils.findRequiredView(source, R.id.cart_delete_all, "field 'deleteAllView' and method 'onDeleteAllClick'");
    target.deleteAllView = view;
    viewCartDeleteAll = view;
    // Debouncing listeners drop repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteAllClick();
      }
    });
    // The cancel view is used only for its click; it is kept so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.cart_delete_cancel, "method 'onCancelClick'");
    viewCartDeleteCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudCartDeleteDialog target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.deleteAllView = null;

    // Listeners are removed so the views no longer call into the dialog after unbinding.
    viewCartDeleteAll.setOnClickListener(null);
    viewCartDeleteAll = null;
    viewCartDeleteCancel.setOnClickListener(null);
    viewCartDeleteCancel = null;
  }
}
