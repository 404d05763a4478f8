/*
 * Binds BindMobileFragment's annotated views and click handlers to a layout and later undoes the
 * binding. The constructor looks up each id in source, casts it to the field's type and assigns
 * it. Four click handlers are wrapped in DebouncingOnClickListener, and the view behind each is
 * kept so unbind can remove its listener. unbind clears the fragment's fields and those listeners,
 * and it can run only once.
 */
package com.elnolin.card.presentation.home.binding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.RoundCornerButton;

public class BindMobileFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BindMobileFragment target;

  private View confirmView;

  private View sendCodeView;

  private View areaCodeView;

  private View voiceVerifyView;

  @UiThread
  public BindMobileFragment_ViewBinding(final BindMobileFragment target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws with this description if the id is missing from source, so the
    // layout must contain all five ids.
    view = Utils.findRequiredView(source, R.id.binding_confirm_btn, "field 'mConfirmBtn' and method 'onConfirmClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.binding_confirm_btn, "field 'mConfirmBtn'", RoundCornerButton.class);
    confirmView = view;
    // Rapid repeat taps reach onConfirmClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    // Fields without a handler are looked up and cast in one step.
    target.mMobileEditView = Utils.findRequiredViewAsType(source, R.id.binding_mobile_edit, "field 'mMobileEditView'", EditText.class);
    target.mCodeEditView = Utils.findRequiredViewAsType(source, R.id.binding_code_edit, "field 'mCodeEditView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_confirm_code_btn, "field 'mSendCodeBtn' and method 'onSendCodeClick'");
    target.mSendCodeBtn = Utils.castView(view, R.id.send_confirm_code_btn, "field 'mSendCodeBtn'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_area_code_text, "field 'mAreaCodeTv' and method 'onAreaCodeClick'");
    target.mAreaCodeTv = Utils.castView(view, R.id.binding_area_code_text, "field 'mAreaCodeTv'", TextView.class);
    areaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAreaCodeClick();
      }
    });
    // The voice layout has only a click handler and no fragment field, so just the view is kept.
    view = Utils.findRequiredView(source, R.id.verify_by_phone_layout, "method 'onSendVoiceVerifyClick'");
    voiceVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendVoiceVerifyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileFragment target = this.target;
    // Calling unbind twice throws. The target is cleared first to mark the bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields become null after this, so its handlers must not run later.
    target.mConfirmBtn = null;
    target.mMobileEditView = null;
    target.mCodeEditView = null;
    target.mSendCodeBtn = null;
    target.mAreaCodeTv = null;

    // Listeners are removed so the views no longer hold on to the fragment.
    confirmView.setOnClickListener(null);
    confirmView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    areaCodeView.setOnClickListener(null);
    areaCodeView = null;
    voiceVerifyView.setOnClickListener(null);
    voiceVerifyView = null;
  }
}
