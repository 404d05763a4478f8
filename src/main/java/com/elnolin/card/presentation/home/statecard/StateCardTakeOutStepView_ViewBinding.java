/*
 * Assigns StateCardTakeOutStepView's three labels and two point images from their ids and nulls
 * them on unbind; the single-argument form searches the step view itself.
 */
package com.elnolin.card.presentation.home.statecard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class StateCardTakeOutStepView_ViewBinding implements Unbinder {
  private StateCardTakeOutStepView target;

  @UiThread
  public StateCardTakeOutStepView_ViewBinding(StateCardTakeOutStepView target) {
    this(target, target);
  }

  @UiThread
  public StateCardTakeOutStepView_ViewBinding(StateCardTakeOutStepView target, View source) {
    this.target = target;

    // An absent id or a view of another type stops binding with an exception naming the field.
    target.step2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'step2'", TextView.class);
    target.step3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'step3'", TextView.class);
    target.step4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'step4'", TextView.class);
    target.point2 = Utils.findRequiredViewAsType(source, R.id.point2, "field 'point2'", ImageView.class);
    target.point3 = Utils.findRequiredViewAsType(source, R.id.point3, "field 'point3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateCardTakeOutStepView target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.step2 = null;
    target.step3 = null;
    target.step4 = null;
    target.point2 = null;
    target.point3 = null;
  }
}
