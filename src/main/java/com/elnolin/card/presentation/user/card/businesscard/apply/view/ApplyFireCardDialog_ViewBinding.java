/*
 * Connects ApplyFireCardDialog to its inflated layout. The constructor finds the required recycler
 * view and cancel button in the source view, and routes cancel clicks to onCancelClick through a
 * debouncing listener. unbind clears the field and the listener.
 */
package com.elnolin.card.presentation.user.card.businesscard.apply.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class ApplyFireCardDialog_ViewBinding implements Unbinder {
  private ApplyFireCardDialog target;

  private View cancelView;

  @UiThread
  public ApplyFireCardDialog_ViewBinding(final ApplyFireCardDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.apply_bc_cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyFireCardDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listener stops the button from holding a reference to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
