/*
 * Looks up PaySubActivity's view fields by id in a root view (by default the window's decor view)
 * and sends confirm-button clicks to onConfirmClick through a debouncing listener. unbind clears
 * those fields and the listener and may run only once.
 */
package com.elnolin.card.presentation.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.radiobutton.SimpleRadioGroup;

public class PaySubActivity_ViewBinding implements Unbinder {
  private PaySubActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity fields are cleared.
   */
  private View confirmBtnView;

  @UiThread
  public PaySubActivity_ViewBinding(PaySubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySubActivity_ViewBinding(final PaySubActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or wrong view type stops binding with an error that
    // names the quoted field.
    target.mTransitionContainer = Utils.findRequiredViewAsType(source, R.id.transition_container, "field 'mTransitionContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.paysub_confirm_btn, "field 'mConfirmBtn' and method 'onConfirmClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.paysub_confirm_btn, "field 'mConfirmBtn'", Button.class);
    confirmBtnView = view;
    // Butterknife's debouncing listener drops rapid repeat clicks before onConfirmClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    target.mTotalText = Utils.findRequiredViewAsType(source, R.id.paysub_total_pay, "field 'mTotalText'", TextView.class);
    target.mPayRadioGroup = Utils.findRequiredViewAsType(source, R.id.pay_radio_group, "field 'mPayRadioGroup'", SimpleRadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySubActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTransitionContainer = null;
    target.mConfirmBtn = null;
    target.mTotalText = null;
    target.mPayRadioGroup = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
