/*
 * Runs a three-step flow of phone number, then verification code, then password inside one layout,
 * animating the matching input area in and the others out. The step field is the shared state:
 * updateStepUi, the next button, the countdown ticks and handleBack all branch on it. A
 * RegisterPresenter created in initViews reads input through the getters and moves the flow by
 * calling goNext and goBack. The fragment forwards button clicks and a completed code entry to
 * that presenter. Resend delays run on a Handler that reposts itself every 250 ms until the
 * seconds reach zero.
 */
package com.elnolin.card.presentation.home.register;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.login.VerifyWarrantBean;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.presentation.common.widget.PhoneInputView;
import com.elnolin.card.presentation.common.widget.RoundCornerButton;
import com.elnolin.card.presentation.common.widget.VerificationCodeInputView;
import com.elnolin.card.presentation.common.widget.countrypicker.Country;
import com.elnolin.card.presentation.shop.MenuLogoDialog;

import java.util.List;

@LayoutId(R.layout.fragment_password_setting)
public class PasswordSettingFragment extends BaseFragment implements PasswordSettingContract.View2, StepController {

    /**
     * The step values are consecutive so goNext, goBack and handleBack can move between steps with
     * ++ and --.
     */
    private static final int STEP_PHONE = 1;
    private static final int STEP_VERIFY_CODE = 2;
    private static final int STEP_PASSWORD = 3;

    /**
     * Left at 0 when no arguments are given, and any value other than TYPE_REGISTER makes the
     * phone step show the find-password title.
     */
    private int type;

    @BindView(R.id.phone_input_view)
    PhoneInputView mPhoneInputView;

    @BindView(R.id.verify_container)
    View verifyContainer;
    @BindView(R.id.verification_code_input_view)
    VerificationCodeInputView mVerificationCodeInputView;
    @BindView(R.id.verify_notice)
    TextView mVerifyNoticeTv;
    @BindView(R.id.resend_verify)
    View mResendVerifyView;
    @BindView(R.id.verify_by_phone_layout)
    View mVerifyByPhoneContainer;

    @BindView(R.id.password_container)
    View mPasswordContainer;
    @BindView(R.id.password_edit)
    EditText mPasswordEdit;

    @BindView(R.id.btn_next_step)
    RoundCornerButton mNextStepBtn;

    /**
     * Each animator is built once and retargeted on every switch.
     */
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;

    private PasswordSettingContract.Presenter presenter;

    private int step = STEP_PHONE;

    /**
     * Non-null only while a countdown runs; startCountdown uses this to ignore new requests, and
     * the final tick sets it back to null.
     */
    private CountdownHandler countdownHandler;
    /**
     * Cached by getPhone and getAreaCode and shown in the verification notice during the
     * countdown, so the notice shows whatever those getters last returned.
     */
    private String phone;
    private String areaCode;

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt(PasswordSettingActivity.EXTRA_TYPE);
        }
    }

    public static PasswordSettingFragment newInstance(@PasswordSettingActivity.Type int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(PasswordSettingActivity.EXTRA_TYPE, type);
        PasswordSettingFragment fragment = new PasswordSettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(final View view, final Bundle savedInstanceState) {

        presenter = new RegisterPresenter(this);
        presenter.start();

        initAnimators();

        setupListeners();
    }

    private void setupListeners() {
        mPhoneInputView.setPhoneDelVisible(View.GONE);
        //输入完成事件
        mVerificationCodeInputView.setOnInputCompleteListener(new VerificationCodeInputView.InputCompleteListener() {
            @Override
            public void onInputComplete(final String code) {
                // A full code triggers verification directly, which is why the next button does
                // nothing on the code step.
                presenter.verifyCode(code);
            }
        });

        mVerifyByPhoneContainer.setVisibility(View.GONE);
    }

    private void initAnimators() {
        // Hide scales both axes and fades from 1 to 0 over 300 ms with deceleration; show below
        // runs the same properties from 0 to 1.
        PropertyValuesHolder hideScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1F, 0F);
        PropertyValuesHolder hideScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1F, 0F);
        PropertyValuesHolder hideAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1F, 0F);
        hideAnimator = new ObjectAnimator();
        hideAnimator.setValues(hideScaleX, hideScaleY, hideAlpha);
        hideAnimator.setDuration(300);
        hideAnimator.setInterpolator(new DecelerateInterpolator());

        PropertyValuesHolder showScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0F, 1F);
        PropertyValuesHolder showScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0F, 1F);
        PropertyValuesHolder showAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0F, 1F);
        showAnimator = new ObjectAnimator();
        showAnimator.setValues(showScaleX, showScaleY, showAlpha);
        showAnimator.setDuration(300);
        showAnimator.setInterpolator(new DecelerateInterpolator());
    }

    private void animateSwitch(final View showView, final View... hideViews) {
        // Cancelling ends any running hide, and Android then calls its end listener, which marks
        // that view GONE; making showView visible afterwards keeps it visible even if it was the
        // view being hidden.
        hideAnimator.cancel();
        showView.setVisibility(View.VISIBLE);
        showAnimator.setTarget(showView);
        showAnimator.start();

        //当前步骤显示的输入框区域之外的其他输入框动画消失
        if (hideViews == null) {
            return;
        }

        for (final View view : hideViews) {

            // Views already GONE are skipped, so only what is on screen is animated out.
            if (view.getVisibility() == View.GONE) {
                continue;
            }

            hideAnimator.setTarget(view);
            hideAnimator.start();

            //动画变化一次,当其动画结束时我们将当前消失动画的输入框的可见性设置为消失
            hideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(final Animator animation) {

                }

                @Override
                public void onAnimationEnd(final Animator animation) {
                    //当动画执行完毕的时候,隐藏输入框
                    view.setVisibility(View.GONE);
                    // Clearing listeners stops this one from firing again when the shared animator
                    // is reused for the next view.
                    animation.removeAllListeners();
                }

                @Override
                public void onAnimationCancel(final Animator animation) {

                }

                @Override
                public void onAnimationRepeat(final Animator animation) {

                }
            });
        }
    }

    /**
     * Drives the resend countdown with messages whose what is 1, arg1 the seconds left and arg2 a
     * tick counter.
     */
    private class CountdownHandler extends Handler {

        @Override
        public void handleMessage(final Message msg) {
            if (msg.what == 1) {
                if (msg.arg1 > 0) {
                    int remain = msg.arg1;
                    // On the phone step the countdown sits on the disabled next button; on the
                    // code step it appears in the notice text with the area code and phone; on the
                    // password step nothing is redrawn while ticks continue.
                    if (step == STEP_PHONE) {
                        mNextStepBtn.setEnabled(false);
                        mNextStepBtn.setText(getString(R.string.re_send_delay, msg.arg1));
                    } else if (step == STEP_VERIFY_CODE) {
                        mVerifyNoticeTv.setText(getString(R.string.verify_notice, areaCode, phone, msg.arg1));
                        mVerifyNoticeTv.setVisibility(View.VISIBLE);
                        mResendVerifyView.setVisibility(View.INVISIBLE);
                        mNextStepBtn.setEnabled(false);
                    }
                    //每250毫秒刷新一次,每4次剩余秒数减1
                    Message message = Message.obtain(msg);
                    message.arg2++;
                    // Ticks run every 250 ms and every fourth tick drops a second: starting at 3,
                    // messages with arg2 0 to 3 show 3, the copy made with arg2 4 holds 2, and the
                    // copy with arg2 12 holds 0, so 12 delays or about 3 s pass before the
                    // countdown ends.
                    if (message.arg2 % 4 == 0) {
                        message.arg1 = remain - 1;
                    }
                    sendMessageDelayed(message, 250);
                } else {
                    // At zero the button text goes back to next except on the password step, and
                    // the button is re-enabled everywhere but the code step, where a completed
                    // code entry drives verification.
                    if (step != STEP_PASSWORD) {
                        mNextStepBtn.setText(R.string.next_step);
                    }
                    mNextStepBtn.setEnabled(step != STEP_VERIFY_CODE);
                    mVerifyNoticeTv.setVisibility(View.INVISIBLE);
                    mResendVerifyView.setVisibility(View.VISIBLE);
                    countdownHandler.removeCallbacks(null);
                    // Clearing the field lets the next startCountdown create a new handler.
                    countdownHandler = null;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (countdownHandler != null) {
            countdownHandler.removeCallbacks(null);
            // Dropping pending ticks stops the handler from touching views after they are unbound.
            countdownHandler.removeMessages(1);
            countdownHandler = null;
        }
        super.onDestroyView();
    }

    /**
     * Applies the current step to the screen: title, visible input area, voice-code link and next
     * button. prepareStep is called for the phone and code steps only.
     */
    private void updateStepUi() {
        switch (step) {
            case STEP_PHONE:
                presenter.prepareStep();

                setupActionBar(type == PasswordSettingActivity.TYPE_REGISTER ? getString(R.string.user_register) : getString(R.string.find_password));

                //显示当前步骤相关的输入框
                animateSwitch(mPhoneInputView, verifyContainer, mPasswordContainer);

                mVerifyByPhoneContainer.setVisibility(View.GONE);

                mNextStepBtn.setText(R.string.next_step);
                mNextStepBtn.setEnabled(true);
                break;
            case STEP_VERIFY_CODE:
                presenter.prepareStep();
                setupActionBar(getString(R.string.input_verification_code));

                //清空之前的输入框里的数据
                mVerificationCodeInputView.clearCode();
                //显示当前步骤相关的输入框
                animateSwitch(verifyContainer, mPhoneInputView, mPasswordContainer);

                mVerifyByPhoneContainer.setVisibility(View.VISIBLE);

                mNextStepBtn.setText(R.string.next_step);
                mNextStepBtn.setEnabled(false);
                break;
            case STEP_PASSWORD:
                setupActionBar(getString(R.string.set_login_password));

                //显示当前步骤相关的输入框
                animateSwitch(mPasswordContainer, mPhoneInputView, verifyContainer);

                mVerifyByPhoneContainer.setVisibility(View.GONE);

                mNextStepBtn.setText(R.string.enter);
                mNextStepBtn.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void goBack() {
        // The phone step is the floor, so calls there leave the screen unchanged.
        if (step > STEP_PHONE) {
            step--;
            updateStepUi();
        }
    }

    @Override
    public void goNext() {
        // No upper bound is checked here; a value past STEP_PASSWORD matches no case in
        // updateStepUi, which leaves the screen as it is.
        step++;
        updateStepUi();
    }

    @Override
    public void startCountdown(final int second) {
        // While a countdown is running further calls are ignored; otherwise the first message goes
        // out at once so the seconds appear without delay.
        if (countdownHandler == null) {
            countdownHandler = new CountdownHandler();
            Message message = Message.obtain();
            message.what = 1;
            message.arg1 = second;
            message.arg2 = 0;
            countdownHandler.sendMessage(message);
        }
    }

    @Override
    public void showErrorDialog(final String errorInfo) {
        // The entered code is cleared so the user types a fresh one after closing the
        // single-button dialog.
        mVerificationCodeInputView.clearCode();
        final MenuLogoDialog dialog = MenuLogoDialog.newInstance(errorInfo, "", getResources().getString(R.string.i_know), "", MenuLogoDialog.DialogType.CRY);
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismissAllowingStateLoss();
            }
        });
        dialog.showAllowingStateLoss(getFragmentManager(), "dialog");
    }

    @Override
    public void showPasswordRequiredError() {
        ToastUtils.show(getString(R.string.error_password_required));
    }

    @Override
    public void showInvalidPasswordError() {
        ToastUtils.show(getString(R.string.error_invalid_password));
    }

    @OnClick(R.id.btn_next_step)
    void nextStepClick() {
        // Only the phone and password steps submit from this button.
        if (step == STEP_PHONE) {
            presenter.submitPhone();
        } else if (step == STEP_PASSWORD) {
            presenter.submitPassword();
        }
    }

    @OnClick(R.id.resend_verify)
    void reSendClick() {
        presenter.resendCode();
    }

    @OnClick(R.id.verify_by_phone_layout)
    void sendVoiceVerify() {
        presenter.requestVoiceCode();
    }

    @Override
    public boolean handleBack() {
        // Returns true only on the phone step, telling the activity to finish; on later steps the
        // press is consumed and the flow moves back one page.
        boolean canExit = true;
        //动态控制回退操作
        if (step != STEP_PHONE) {
            step--;
            updateStepUi();
            canExit = false;
        }

        return canExit;
    }

    @Override
    public void exitRegistration() {
        // Only leaving the code step asks for confirmation; other steps finish the activity at
        // once.
        if (step == STEP_VERIFY_CODE) {
            showExitConfirmDialog();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void showWarrant(final VerifyWarrantBean verifyWarrantBean) {
        Activity activity = getActivity();
        // If the host is some other activity the warrant is not shown.
        if (activity != null && activity instanceof PasswordSettingActivity) {
            ((PasswordSettingActivity) activity).showWarrant(verifyWarrantBean);
        }
    }

    @Override
    public void setResultOk() {
        // Only sets the result; the activity is not finished here.
        getActivity().setResult(Activity.RESULT_OK);
    }

    private void showExitConfirmDialog() {
        // Confirming dismisses the dialog and finishes the host activity; cancelling only
        // dismisses it and keeps the current step.
        final MenuLogoDialog dialog = MenuLogoDialog.newInstance(getString(R.string.exit_verify_notice), "", getResources().getString(R.string.Ensure), getResources().getString(R.string.Cancel), MenuLogoDialog.DialogType.CRY);
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismissAllowingStateLoss();
                PasswordSettingFragment.this.getActivity().finish();
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismissAllowingStateLoss();
            }
        });
        dialog.showAllowingStateLoss(getFragmentManager(), "dialog");
    }

    @Override
    public void showCountryList(final List<Country> countries) {
        showCountryList(countries, null);
    }

    @Override
    public void showCountryList(final List<Country> countries, final Country selectedCountry) {
        mPhoneInputView.setCountries(countries, selectedCountry);
    }

    @Override
    public boolean isPhoneValid() {
        return mPhoneInputView.validateMobile();
    }

    @Override
    public String getPhone() {
        phone = mPhoneInputView.getPhone();
        return phone;
    }

    @Override
    public String getAreaCode() {
        areaCode = mPhoneInputView.getAreaCode();
        return areaCode;
    }

    @Override
    public String getVerificationCode() {
        return mVerificationCodeInputView.getVerificationCode();
    }

    @Override
    public String getPassword() {
        // Returns the text as typed, with no trimming.
        return mPasswordEdit.getText().toString();
    }
}
