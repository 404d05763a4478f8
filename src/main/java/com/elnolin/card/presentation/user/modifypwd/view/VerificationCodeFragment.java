/*
 * Sends a code to the current user's bound mobile as soon as the views are set up, and again from
 * the resend view; sendVoiceVerify asks for a voice call instead. An entered code of at least four
 * characters is passed to ModifyPwdActivity.showModifyPwd, which swaps in the password form with
 * that code.
 */
package com.elnolin.card.presentation.user.modifypwd.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.data.repository.UserSessionManager;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.widget.RoundCornerButton;
import com.elnolin.card.presentation.common.widget.VerificationCodeInputView;

/**
 * Sends an SMS (or voice) code to the bound mobile; the entered code leads to ModifyPwdFragment.
 */
@LayoutId(layoutId = R.layout.fragment_verification_code)
public class VerificationCodeFragment extends BaseFragment {

    VerificationCodeInputView mVerificationCodeInputView;
    TextView mVerifyNoticeTV;
    View mResendVerifyView;
    RoundCornerButton mNextStepBT;

    private UserSessionManager userService;

    @Override
    protected void initData() {
        // userService has to be set before initViews, whose first send uses it.
        userService = RepositoryFactory.getUserSession();
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        mResendVerifyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerify(false);
            }
        });
        // The first code goes out without a tap, each time the views are built.
        sendVerify(false);
    }

    void onNextStepClick() {
        String code = mVerificationCodeInputView.getVerificationCode();
        // Only the length is checked here, with four as the minimum. The host must be a
        // ModifyPwdActivity, since the activity is cast to it.
        if (code.length() < 4) {
            showToast(getString(R.string.input_auth_code));
            return;
        }
        ((ModifyPwdActivity) getActivity()).showModifyPwd(code);
    }

    void sendVoiceVerify() {
        sendVerify(true);
    }

    private void sendVerify(boolean voice) {
        // The user is read once per send and captured by the callback, so the notice shows the
        // same country code and number the code was sent to.
        final UserBean user = userService.getCurrentUser();
        MemberApi.SendCodeCallback callback = new MemberApi.SendCodeCallback() {
            @Override
            public void onSuccess() {
                if (isActive()) {
                    mVerifyNoticeTV.setText(getString(R.string.verify_code_sent_to, user.getCountryCode(), user.getMobile()));
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (isActive()) {
                    showToast(errorInfo.getMessage());
                }
            }
        };
        if (voice) {
            // Voice and SMS sends share one callback, so both show the same notice on success and
            // the same toast on failure.
            userService.sendBindVoiceCode(user.getCountryCode(), user.getMobile(), callback);
        } else {
            userService.sendBindVerifyCode(user.getCountryCode(), user.getMobile(), callback);
        }
    }
}
