/*
 * Binds OrderWipeDialog's annotated view fields and its two click handlers to the inflated layout,
 * and releases them again in unbind. The constructor looks up each required view by id and fails
 * if one is missing or has the wrong type. It keeps the confirm and cancel views so their
 * listeners can be cleared later, and routes their clicks to confirm() and cancel() through
 * debouncing listeners. unbind may run only once; a second call throws.
 */
package com.elnolin.card.presentation.user.order.wipe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class OrderWipeDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it as the already-cleared marker.
   */
  private OrderWipeDialog target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public OrderWipeDialog_ViewBinding(final OrderWipeDialog target, View source) {
    this.target = target;

    View view;
    target.mApplyIcon = Utils.findRequiredViewAsType(source, R.id.dialog_apply_icon, "field 'mApplyIcon'", ImageView.class);
    target.mApplyName = Utils.findRequiredViewAsType(source, R.id.dialog_apply_name, "field 'mApplyName'", TextView.class);
    target.mApplyPhone = Utils.findRequiredViewAsType(source, R.id.dialog_apply_phone, "field 'mApplyPhone'", TextView.class);
    target.mApplyNum = Utils.findRequiredViewAsType(source, R.id.dialog_apply_num, "field 'mApplyNum'", TextView.class);
    target.mApplyMoneyAll = Utils.findRequiredViewAsType(source, R.id.dialog_apply_money_all, "field 'mApplyMoneyAll'", TextView.class);
    target.mApplyMoney = Utils.findRequiredViewAsType(source, R.id.dialog_apply_money, "field 'mApplyMoney'", EditText.class);
    target.mApplyNote = Utils.findRequiredViewAsType(source, R.id.dialog_apply_note, "field 'mApplyNote'", EditText.class);
    target.mMoneyTitle = Utils.findRequiredViewAsType(source, R.id.dialog_apply_money_title, "field 'mMoneyTitle'", TextView.class);
    // One view is both the mConfirmBtn field and the confirm click target, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.dialog_apply_confirm, "field 'mConfirmBtn' and method 'confirm'");
    target.mConfirmBtn = Utils.castView(view, R.id.dialog_apply_confirm, "field 'mConfirmBtn'", TextView.class);
    confirmView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap does not call confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    // Cancel has a handler but no field, so this view is kept only so that unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.dialog_apply_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderWipeDialog target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mApplyIcon = null;
    target.mApplyName = null;
    target.mApplyPhone = null;
    target.mApplyNum = null;
    target.mApplyMoneyAll = null;
    target.mApplyMoney = null;
    target.mApplyNote = null;
    target.mMoneyTitle = null;
    target.mConfirmBtn = null;

    // Detaching the listeners stops clicks from reaching the dialog after its fields are nulled.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
