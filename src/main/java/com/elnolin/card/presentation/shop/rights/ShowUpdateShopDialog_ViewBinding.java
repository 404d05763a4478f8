/*
 * Binds ShowUpdateShopDialog's views. The constructor finds the required list view and close
 * button in the inflated view. It assigns the list to the dialog's field and sends debounced close
 * clicks to onCloseClick. unbind clears the field and the listener.
 */
package com.elnolin.card.presentation.shop.rights;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class ShowUpdateShopDialog_ViewBinding implements Unbinder {

  private ShowUpdateShopDialog target;

  private View closeView;

  @UiThread
  public ShowUpdateShopDialog_ViewBinding(ShowUpdateShopDialog target, View view) {
    this.target = target;

    target.mUpdateShopLv = Utils.findRequiredViewAsType(view, R.id.dialog_update_shop_lv, "field 'mUpdateShopLv'",
        ListView.class);

    closeView = Utils.findRequiredView(view, R.id.dialog_update_shop_close, "method 'onCloseClick'");
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap calls
    // onCloseClick once.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View arg) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowUpdateShopDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind call fail with IllegalStateException.
    this.target = null;

    target.mUpdateShopLv = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
