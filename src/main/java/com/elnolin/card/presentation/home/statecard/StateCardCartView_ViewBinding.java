/*
 * Binds the four text views of a StateCardCartView (shop name, seat line, status text and action
 * button) to their layout ids and clears them again on unbind. Both constructors share the
 * two-argument form, which searches the given source view.
 */
package com.elnolin.card.presentation.home.statecard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class StateCardCartView_ViewBinding implements Unbinder {
  private StateCardCartView target;

  @UiThread
  public StateCardCartView_ViewBinding(StateCardCartView target) {
    // With one argument, the cart card itself is the root searched for each id.
    this(target, target);
  }

  @UiThread
  public StateCardCartView_ViewBinding(StateCardCartView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or is not a TextView, so a layout mismatch fails at
    // bind time instead of on first use.
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopNameTv'", TextView.class);
    target.seatCodeTv = Utils.findRequiredViewAsType(source, R.id.seat_code, "field 'seatCodeTv'", TextView.class);
    target.leftCartContentTv = Utils.findRequiredViewAsType(source, R.id.left_cart_content, "field 'leftCartContentTv'", TextView.class);
    target.stateCartBtnTv = Utils.findRequiredViewAsType(source, R.id.state_cart_btn, "field 'stateCartBtnTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateCardCartView target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops this card's references to its child views after unbind.
    target.shopNameTv = null;
    target.seatCodeTv = null;
    target.leftCartContentTv = null;
    target.stateCartBtnTv = null;
  }
}
