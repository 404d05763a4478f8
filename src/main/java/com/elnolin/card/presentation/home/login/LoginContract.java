/*
 * Pairs the login screen's view and presenter interfaces. The presenter runs phone/password,
 * WeChat and Alipay logins, then calls back into the view to fill the country picker, open mobile
 * binding, show the warrant step or close the screen.
 */
package com.elnolin.card.presentation.home.login;

import com.elnolin.card.data.entity.login.VerifyWarrantBean;
import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;
import com.elnolin.card.presentation.common.widget.countrypicker.Country;

import java.util.List;

public interface LoginContract {

    interface LoginView extends BaseView {

        void showBindMobile(String unionId, String userInfo, String imagePath, String source);

        void showCountryListWithDefault(List<Country> countryList, Country defaultCountry);

        void showCountryList(List<Country> countryList);

        void finishActivity();

        void showWarrant(VerifyWarrantBean warrantBean);
    }

    interface LoginPresenter extends Presenter {

        /**
         * type is a channel code stored on the user; the presenter passes "1" for a WeChat code
         * and "2" for an Alipay code.
         */
        void loginWithAuthCode(String type, String authCode);

        void loginWithPassword(String areaCode, String phone, String password);

        void loginWithWeChat();

        void loginWithAlipay();
    }

}
