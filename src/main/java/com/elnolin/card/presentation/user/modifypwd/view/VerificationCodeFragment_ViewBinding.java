/*
 * Wires a VerificationCodeFragment to its layout. The constructor looks up the required views
 * under the given root, stores them in the fragment's fields, and attaches debouncing click
 * listeners that forward to the fragment's onNextStepClick and sendVoiceVerify. unbind reverses
 * this once: it nulls the fragment's fields and detaches both listeners. The two View fields exist
 * so unbind can still reach the clickable views after the target has been released.
 */
package com.elnolin.card.presentation.user.modifypwd.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.RoundCornerButton;
import com.elnolin.card.presentation.common.widget.VerificationCodeInputView;

public class VerificationCodeFragment_ViewBinding implements Unbinder {

  private VerificationCodeFragment target;

  /**
   * Kept so unbind can remove the listener from the next-step button, because the fragment's own
   * mNextStepBT field is nulled before the listeners are cleared.
   */
  private View nextStepView;
  private View verifyByPhoneView;
  @UiThread
  public VerificationCodeFragment_ViewBinding(final VerificationCodeFragment target,
      View source) {
    this.target = target;

    View view;
    // The findRequired variants fail when the id is absent from source or the view has the wrong
    // type, and the quoted description names the binding in that failure.
    target.mVerificationCodeInputView = Utils.findRequiredViewAsType(source, R.id.verification_code_input_view, "field 'mVerificationCodeInputView'", VerificationCodeInputView.class);
    target.mVerifyNoticeTV = Utils.findRequiredViewAsType(source, R.id.verify_notice, "field 'mVerifyNoticeTV'", TextView.class);
    target.mResendVerifyView = Utils.findRequiredView(source, R.id.resend_verify, "field 'mResendVerifyView'");
    // One lookup serves both the mNextStepBT field and the click handler, so the view is found
    // once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'mNextStepBT' and method 'onNextStepClick'");
    target.mNextStepBT = Utils.castView(view, R.id.btn_next_step, "field 'mNextStepBT'", RoundCornerButton.class);
    nextStepView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap calls onNextStepClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextStepClick();
      }
    });
    // This layout is bound only for its click, and no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.verify_by_phone_layout, "method 'sendVoiceVerify'");
    verifyByPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendVoiceVerify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationCodeFragment target = this.target;
    // A second unbind fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerificationCodeInputView = null;
    target.mVerifyNoticeTV = null;
    target.mResendVerifyView = null;
    target.mNextStepBT = null;

    nextStepView.setOnClickListener(null);
    nextStepView = null;
    verifyByPhoneView.setOnClickListener(null);
    verifyByPhoneView = null;
  }
}
