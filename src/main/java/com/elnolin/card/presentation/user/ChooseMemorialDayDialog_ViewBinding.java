/*
 * Wires ChooseMemorialDayDialog's views by id, routes their clicks to its handlers, and undoes all
 * of it in unbind. The five preset buttons share onMemorialdayClick, which receives the clicked
 * view and tells the presets apart by id. The date text, confirm button and close icon each call
 * their own handler. Each clickable view is also kept in a field so unbind can detach its listener
 * after the dialog's fields are cleared.
 */
package com.elnolin.card.presentation.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class ChooseMemorialDayDialog_ViewBinding implements Unbinder {
  private ChooseMemorialDayDialog target;

  /**
   * This and the following view fields keep each clickable view, so unbind can still remove its
   * listener after the dialog's own fields are nulled.
   */
  private View view2131755499;

  private View view2131755500;

  private View view2131755501;

  private View view2131755502;

  private View view2131755503;

  private View view2131755505;

  private View view2131755506;

  private View view2131755498;

  @UiThread
  public ChooseMemorialDayDialog_ViewBinding(final ChooseMemorialDayDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.choose_memorialday_marry_tv, "field 'marryMemorialdayTv' and method 'onMemorialdayClick'");
    // castView checks that the found view is a Button and reports the field name in its error if
    // it is not.
    target.marryMemorialdayTv = Utils.castView(view, R.id.choose_memorialday_marry_tv, "field 'marryMemorialdayTv'", Button.class);
    view2131755499 = view;
    // The debounced listener suppresses rapid repeat clicks, so a fast double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onMemorialdayClick matches it by id against its
        // preset array.
        target.onMemorialdayClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_memorialday_recognize_tv, "field 'recognizeMemorialdayTv' and method 'onMemorialdayClick'");
    target.recognizeMemorialdayTv = Utils.castView(view, R.id.choose_memorialday_recognize_tv, "field 'recognizeMemorialdayTv'", Button.class);
    view2131755500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemorialdayClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_memorialday_child_tv, "field 'childMemorialdayTv' and method 'onMemorialdayClick'");
    target.childMemorialdayTv = Utils.castView(view, R.id.choose_memorialday_child_tv, "field 'childMemorialdayTv'", Button.class);
    view2131755501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemorialdayClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_memorialday_father_tv, "field 'fatherMemorialdayTv' and method 'onMemorialdayClick'");
    target.fatherMemorialdayTv = Utils.castView(view, R.id.choose_memorialday_father_tv, "field 'fatherMemorialdayTv'", Button.class);
    view2131755502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemorialdayClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_memorialday_mother_tv, "field 'motherMemorialdayTv' and method 'onMemorialdayClick'");
    target.motherMemorialdayTv = Utils.castView(view, R.id.choose_memorialday_mother_tv, "field 'motherMemorialdayTv'", Button.class);
    view2131755503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemorialdayClick(p0);
      }
    });
    // The text field has no click handler, so no view is stored for it.
    target.otherMemorialdayEt = Utils.findRequiredViewAsType(source, R.id.choose_memorialday_et, "field 'otherMemorialdayEt'", EditText.class);
    // The date text is both a field and a click target, so it is found once and used for both.
    view = Utils.findRequiredView(source, R.id.choose_memorialday_date_tv, "field 'memorialDateTv' and method 'onMemorialdayDateClick'");
    target.memorialDateTv = Utils.castView(view, R.id.choose_memorialday_date_tv, "field 'memorialDateTv'", TextView.class);
    view2131755505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemorialdayDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_memorialday_ok_bt, "field 'confirmBtn' and method 'onConfirmBtnClick'");
    target.confirmBtn = Utils.castView(view, R.id.choose_memorialday_ok_bt, "field 'confirmBtn'", Button.class);
    view2131755506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmBtnClick();
      }
    });
    // The close icon has no field on the dialog; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.choose_memorialday_close_iv, "method 'onCloseIvClick'");
    view2131755498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseIvClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMemorialDayDialog target = this.target;
    // A second unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the dialog's references to its views.
    target.marryMemorialdayTv = null;
    target.recognizeMemorialdayTv = null;
    target.childMemorialdayTv = null;
    target.fatherMemorialdayTv = null;
    target.motherMemorialdayTv = null;
    target.otherMemorialdayEt = null;
    target.memorialDateTv = null;
    target.confirmBtn = null;

    // Removing the listeners stops the views from holding the dialog through the anonymous
    // listeners, which capture it.
    view2131755499.setOnClickListener(null);
    view2131755499 = null;
    view2131755500.setOnClickListener(null);
    view2131755500 = null;
    view2131755501.setOnClickListener(null);
    view2131755501 = null;
    view2131755502.setOnClickListener(null);
    view2131755502 = null;
    view2131755503.setOnClickListener(null);
    view2131755503 = null;
    view2131755505.setOnClickListener(null);
    view2131755505 = null;
    view2131755506.setOnClickListener(null);
    view2131755506 = null;
    view2131755498.setOnClickListener(null);
    view2131755498 = null;
  }
}
