/*
 * Binds the six child views of a StateCardMiddleContentView (the left container and its status
 * text, the right container, the action button with its label, and the queue number) to their
 * layout ids and clears them on unbind. The middle view calls the bind only from setContext, after
 * inflating its layout, so these fields are null until then.
 */
package com.elnolin.card.presentation.home.statecard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class StateCardMiddleContentView_ViewBinding implements Unbinder {
  private StateCardMiddleContentView target;

  @UiThread
  public StateCardMiddleContentView_ViewBinding(StateCardMiddleContentView target) {
    // With one argument, the middle view itself is the root searched for each id.
    this(target, target);
  }

  @UiThread
  public StateCardMiddleContentView_ViewBinding(StateCardMiddleContentView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has a different view type; note that
    // rightStateContainerTv and orderStateBtnLl are LinearLayouts despite their suffixes.
    target.leftStatecontainerLl = Utils.findRequiredViewAsType(source, R.id.left_state_content_container, "field 'leftStatecontainerLl'", LinearLayout.class);
    target.leftStateContentTv = Utils.findRequiredViewAsType(source, R.id.left_state_content, "field 'leftStateContentTv'", TextView.class);
    target.rightStateContainerTv = Utils.findRequiredViewAsType(source, R.id.right_state_container, "field 'rightStateContainerTv'", LinearLayout.class);
    target.orderStateBtnLl = Utils.findRequiredViewAsType(source, R.id.order_state_btn, "field 'orderStateBtnLl'", LinearLayout.class);
    target.orderStateBtnTv = Utils.findRequiredViewAsType(source, R.id.order_state_btn_text, "field 'orderStateBtnTv'", TextView.class);
    target.lineUpNumTv = Utils.findRequiredViewAsType(source, R.id.line_up_num, "field 'lineUpNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateCardMiddleContentView target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all six fields drops the view's references to its children; any show method called
    // afterwards would fail on them.
    target.leftStatecontainerLl = null;
    target.leftStateContentTv = null;
    target.rightStateContainerTv = null;
    target.orderStateBtnLl = null;
    target.orderStateBtnTv = null;
    target.lineUpNumTv = null;
  }
}
