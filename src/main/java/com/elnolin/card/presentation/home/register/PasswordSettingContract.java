/*
 * Pairs the password fragment with its presenter: the presenter reads input through View2's
 * getters and moves the flow with goNext, goBack, startCountdown and the error callbacks.
 */
package com.elnolin.card.presentation.home.register;

import com.elnolin.card.data.entity.login.VerifyWarrantBean;
import com.elnolin.card.module.base.mvp.view.BaseView;
import com.elnolin.card.presentation.common.widget.countrypicker.Country;
import com.elnolin.card.presentation.home.register.contract.RegisterContract;

import java.util.List;

public class PasswordSettingContract {
    public interface View2 extends BaseView {

        void showCountryList(List<Country> countries);

        /**
         * selectedCountry may be null; the fragment's one-argument form passes null.
         */
        void showCountryList(List<Country> countries, Country selectedCountry);

        boolean isPhoneValid();

        String getPhone();

        String getAreaCode();

        String getVerificationCode();

        String getPassword();

        /**
         * second is a count of seconds; the fragment ignores a call while its countdown is still
         * running.
         */
        void startCountdown(int second);

        void showErrorDialog(String errorInfo);

        void showPasswordRequiredError();

        void showInvalidPasswordError();

        void goBack();

        void goNext();

        void exitRegistration();

        void showWarrant(VerifyWarrantBean verifyWarrantBean);

        void setResultOk();
    }

    public interface Presenter extends RegisterContract {

        void verifyCode(String code);

        void prepareStep();

        void submitPhone();

        void submitPassword();

        void resendCode();

        void requestVoiceCode();
    }
}
