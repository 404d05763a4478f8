/*
 * Connects PrivilegeRulesDialog's close icon to closeDialog() through a debouncing listener, so
 * rapid taps close the dialog once. unbind removes that listener.
 */
package com.elnolin.card.presentation.shop.privilege;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class PrivilegeRulesDialog_ViewBinding implements Unbinder {
  private PrivilegeRulesDialog target;

  private View closeView;

  @UiThread
  public PrivilegeRulesDialog_ViewBinding(final PrivilegeRulesDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'closeDialog'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivilegeRulesDialog target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
