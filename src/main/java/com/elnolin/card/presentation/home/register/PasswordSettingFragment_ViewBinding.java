/*
 * Binds the fragment's views from the inflated layout into its fields and wires three click
 * handlers; unbind undoes both and may run only once.
 */
package com.elnolin.card.presentation.home.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.PhoneInputView;
import com.elnolin.card.presentation.common.widget.RoundCornerButton;
import com.elnolin.card.presentation.common.widget.VerificationCodeInputView;

public class PasswordSettingFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then marks the bindings as cleared.
     */
    private PasswordSettingFragment target;

    @UiThread
    public PasswordSettingFragment_ViewBinding(PasswordSettingFragment target, View source) {
        this.target = target;

        // findRequiredView throws when an id is missing from the layout, and the description
        // string names the field and method for that error.
        target.mPhoneInputView = Utils.findRequiredViewAsType(source, R.id.phone_input_view, "field 'mPhoneInputView'", PhoneInputView.class);
        target.verifyContainer = Utils.findRequiredView(source, R.id.verify_container, "field 'verifyContainer'");
        target.mVerificationCodeInputView = Utils.findRequiredViewAsType(source, R.id.verification_code_input_view, "field 'mVerificationCodeInputView'", VerificationCodeInputView.class);
        target.mVerifyNoticeTv = Utils.findRequiredViewAsType(source, R.id.verify_notice, "field 'mVerifyNoticeTv'", TextView.class);
        target.mResendVerifyView = Utils.findRequiredView(source, R.id.resend_verify, "field 'mResendVerifyView' and method 'reSendClick'");
        target.mPasswordContainer = Utils.findRequiredView(source, R.id.password_container, "field 'mPasswordContainer'");
        target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'mPasswordEdit'", EditText.class);
        // castView checks that the next button really is a RoundCornerButton before assigning it.
        target.mNextStepBtn = Utils.castView(Utils.findRequiredView(source, R.id.btn_next_step, "field 'mNextStepBtn' and method 'nextStepClick'"), R.id.btn_next_step, "field 'mNextStepBtn'", RoundCornerButton.class);
        target.mVerifyByPhoneContainer = Utils.findRequiredView(source, R.id.verify_by_phone_layout, "field 'mVerifyByPhoneContainer' and method 'sendVoiceVerify'");

        // The clicked views are kept in their own fields so unbind can still detach listeners
        // after nulling the target's fields.
        resendView = target.mResendVerifyView;
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so
        // a quick double tap calls reSendClick once.
        resendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reSendClick();
            }
        });
        nextStepView = target.mNextStepBtn;
        nextStepView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nextStepClick();
            }
        });
        verifyByPhoneView = target.mVerifyByPhoneContainer;
        verifyByPhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendVoiceVerify();
            }
        });
    }

    private View nextStepView;
    private View verifyByPhoneView;
    private View resendView;

    @CallSuper
    @Override
    public void unbind() {
        PasswordSettingFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after its view is destroyed.
        target.mPhoneInputView = null;
        target.verifyContainer = null;
        target.mVerificationCodeInputView = null;
        target.mVerifyNoticeTv = null;
        target.mResendVerifyView = null;
        target.mPasswordContainer = null;
        target.mPasswordEdit = null;
        target.mNextStepBtn = null;
        target.mVerifyByPhoneContainer = null;

        // Removing listeners drops the views' references back to the fragment through the
        // anonymous click handlers.
        resendView.setOnClickListener(null);
        resendView = null;

        nextStepView.setOnClickListener(null);
        nextStepView = null;

        verifyByPhoneView.setOnClickListener(null);
        verifyByPhoneView = null;
    }
}
