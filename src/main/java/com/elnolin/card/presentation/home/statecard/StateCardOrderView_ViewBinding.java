/*
 * Assigns StateCardOrderView's seven view fields from their layout ids and clears them again on
 * unbind. The single-argument constructor searches the card itself, which matches how the card
 * binds against its own inflated content. unbind works once only; a second call throws because
 * target has already been nulled.
 */
package com.elnolin.card.presentation.home.statecard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class StateCardOrderView_ViewBinding implements Unbinder {
  private StateCardOrderView target;

  @UiThread
  public StateCardOrderView_ViewBinding(StateCardOrderView target) {
    this(target, target);
  }

  @UiThread
  public StateCardOrderView_ViewBinding(StateCardOrderView target, View source) {
    this.target = target;

    // Each lookup stops binding with an exception naming the field if the id is absent or the view
    // has a different type.
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopNameTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTimeTv'", TextView.class);
    target.stateCardBottomLeftTv = Utils.findRequiredViewAsType(source, R.id.state_card_bottom_left, "field 'stateCardBottomLeftTv'", TextView.class);
    target.stateCardBottomMiddleTv = Utils.findRequiredViewAsType(source, R.id.state_card_bottom_middle, "field 'stateCardBottomMiddleTv'", TextView.class);
    target.stateCardBottomRightTv = Utils.findRequiredViewAsType(source, R.id.state_card_bottom_right, "field 'stateCardBottomRightTv'", TextView.class);
    target.stateCardMiddleContentView = Utils.findRequiredViewAsType(source, R.id.order_middle_view, "field 'stateCardMiddleContentView'", StateCardMiddleContentView.class);
    target.stateCardTakeOutStepView = Utils.findRequiredViewAsType(source, R.id.take_out_middle_view, "field 'stateCardTakeOutStepView'", StateCardTakeOutStepView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateCardOrderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so any later unbind hits the check above.
    this.target = null;

    target.shopNameTv = null;
    target.orderTimeTv = null;
    target.stateCardBottomLeftTv = null;
    target.stateCardBottomMiddleTv = null;
    target.stateCardBottomRightTv = null;
    target.stateCardMiddleContentView = null;
    target.stateCardTakeOutStepView = null;
  }
}
