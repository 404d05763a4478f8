/*
 * Presenter for a phone sign-up flow with three steps: send an SMS code, check the code, then set
 * a password and create the account. The view supplies the area code, phone, code and password,
 * and callbacks from the shared session manager move the view forward or back. Every callback
 * first checks that the view is still active, so a closed screen is never touched. A static send
 * timestamp drives a 60 second resend countdown that survives new presenter instances. After
 * sign-up the user is saved, a login event is posted, and a warrant check decides between the
 * warrant screen and the home screen.
 */
package com.elnolin.card.presentation.home.register;

import android.app.Activity;
import android.text.TextUtils;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.data.entity.login.VerifyWarrantBean;
import com.elnolin.card.data.repository.UserConfigStore;
import com.elnolin.card.event.LoginSuccessEvent;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.widget.countrypicker.Country;
import com.elnolin.card.presentation.home.register.contract.BaseRegisterPresenter;
import com.elnolin.card.utils.CommonUtils;

import java.util.List;

public class RegisterPresenter extends BaseRegisterPresenter implements PasswordSettingContract.Presenter {

    /**
     * Kept as the narrower View2 type, while the superclass holds the same object as a BaseView
     * for the voice-code path.
     */
    private PasswordSettingContract.View2 view;
    private UserConfigStore dataManager2;
    /**
     * Static so every presenter instance shares it. It stays 0 until a code is sent, which makes
     * the computed countdown negative, so none is shown.
     */
    private static long lastSendTime;
    private Activity activity;

    public RegisterPresenter(PasswordSettingContract.View2 view) {
        super(view);
        this.view = view;
        // The activity is captured once here and later used to hide the soft keyboard.
        this.activity = view.getActivity();
        dataManager2 = RepositoryFactory.createUserConfigStore();

    }

    @Override
    public void start() {
        prepareStep();
        loadCountryList();
    }

    @Override
    public void stop() {
    }

    // Resumes the 60 second resend countdown if a code was sent recently.
    @Override
    public void prepareStep() {
        // Whole seconds elapsed are subtracted from 60. For example, a send 15.5 s ago gives 15500
        // / 1000 = 15, so the countdown resumes at 45; at 60 s or more the result is not positive
        // and nothing starts.
        int remainSeconds = (int) (60L - (System.currentTimeMillis() - lastSendTime) / 1000);
        if (remainSeconds > 0) {
            view.startCountdown(remainSeconds);
        }
    }

    /**
     * The first country flagged as default is preselected. If none is flagged, including when the
     * list is empty, the list is shown with no selection.
     */
    private void loadCountryList() {
        List<Country> countries = dataManager2.getCountries();
        for (Country country : countries) {
            if (country.isDefaultcountry()) {
                view.showCountryList(countries, country);
                return;
            }
        }
        view.showCountryList(countries);
    }

    @Override
    public void submitPhone() {
        if (view.isPhoneValid()) {
            String areaCode = view.getAreaCode();
            String phone = view.getPhone();
            view.showBaseLoadingProgressDialog();
            // Same request as resendCode; only this path moves the view to the next step on
            // success.
            dataManager.sendBindVerifyCode(areaCode, phone, new MemberApi.SendCodeCallback() {
                @Override
                public void onSuccess() {
                    if (!view.isActive()) {
                        return;
                    }

                    view.removePrevDialog();
                    // The timestamp is set before prepareStep so the countdown starts at a full 60
                    // seconds.
                    lastSendTime = System.currentTimeMillis();

                    prepareStep();
                    view.goNext();
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    if (!view.isActive()) {
                        return;
                    }
                    view.removePrevDialog();
                    view.showErrorToast(errorInfo.getMessage());
                }
            });
        }
    }

    @Override
    public void resendCode() {
        if (view.isPhoneValid()) {
            String areaCode = view.getAreaCode();
            String phone = view.getPhone();
            view.showBaseLoadingProgressDialog();
            dataManager.sendBindVerifyCode(areaCode, phone, new MemberApi.SendCodeCallback() {
                @Override
                public void onSuccess() {
                    if (!view.isActive()) {
                        return;
                    }
                    view.removePrevDialog();
                    lastSendTime = System.currentTimeMillis();
                    prepareStep();
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    if (!view.isActive()) {
                        return;
                    }
                    view.removePrevDialog();
                    view.showErrorToast(errorInfo.getMessage());
                }
            });
        }
    }

    @Override
    public void requestVoiceCode() {
        if (view.isPhoneValid()) {
            // Throttling and the confirmation dialog are handled by the superclass.
            super.sendVoiceVerifyCode(view.getAreaCode(), view.getPhone());
        }
    }


    @Override
    public void verifyCode(String verificationCode) {
        // No local validity check is made here; the server's answer decides the outcome.
        String areaCode = view.getAreaCode();
        String phone = view.getPhone();

        view.showBaseLoadingProgressDialog();
        dataManager.checkVerifyCode(areaCode, verificationCode, phone, new MemberApi.VerifyCodeCallback() {
            @Override
            public void onSuccess() {
                if (!view.isActive()) {
                    return;
                }
                view.removePrevDialog();
                view.goNext();
            }


            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (!view.isActive()) {
                    return;
                }
                view.removePrevDialog();

                // This one error code sends the user back a step with a toast. Every other error
                // stays on the step and shows a dialog.
                if ("ERR_CSI204".equals(errorInfo.getCodeText())) {
                    view.goBack();
                    view.showErrorToast(errorInfo.getMessage());
                } else {
                    view.showErrorDialog(errorInfo.getMessage());
                }
            }
        });
    }

    @Override
    public void submitPassword() {
        String password = view.getPassword();

        // Checks run in order: empty, then format, then Chinese characters, and each failure stops
        // with its own message.
        if (TextUtils.isEmpty(password)) {
            view.showPasswordRequiredError();
            return;
        }
        if (!CommonUtils.isValidPassword(password)) {
            view.showInvalidPasswordError();
            return;
        }

        if (CommonUtils.containsChinese(password)) {
            view.showToast(view.getString(R.string.password_no_chinese));
            return;
        }
        final String code = view.getVerificationCode();
        final String areaCode = view.getAreaCode();
        String phone = view.getPhone();
        CommonUtils.hideSoftInput(activity);
        // This progress dialog stays up through sign-up and is removed only once the warrant check
        // answers.
        view.showBaseLoadingProgressDialog();

        dataManager.signUp(code, areaCode, phone, password, new MemberApi.SignUpCallback() {
            @Override
            public void onSuccess(UserBean response) {
                if (!view.isActive()) {
                    return;
                }
                if (response != null) {
                    view.setResultOk();
                    view.showToast(response.getShowMsg());
                    // The login type is set to "0" before the user is saved, so the stored copy
                    // carries it.
                    response.setLoginType("0");
                    saveUser(response);
                    // Must run after saveUser, because the warrant check follows the newly stored
                    // session.
                    checkWarrant();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (!view.isActive()) {
                    return;
                }
                view.removePrevDialog();
                view.showErrorToast(errorInfo.getMessage());
            }
        });
    }

    private void saveUser(UserBean userBean) {
        dataManager.saveUser(userBean);
        BusProvider.getBus().post(new LoginSuccessEvent());
    }

    private void checkWarrant() {
        // A failed warrant check does not block the user; it goes straight to home, as when no
        // warrant is needed.
        dataManager.verifyWarrant(new MemberApi.WarrantCallback() {
            @Override
            public void onSuccess(VerifyWarrantBean response) {
                if (response != null && view.isActive()) {
                    view.removePrevDialog();
                    if (response.isNeedToWarrant()) {
                        view.showWarrant(response);
                    } else {
                        navigateToHome();
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (!view.isActive()) {
                    return;
                }
                view.removePrevDialog();
                navigateToHome();
            }
        });
    }

    private void navigateToHome() {
        // The home screen is reached by route name through the router, and then the registration
        // screens are closed.
        CardRouter.build("HomeActivity")
                .start(view.getActivity());
        view.exitRegistration();
    }


}
