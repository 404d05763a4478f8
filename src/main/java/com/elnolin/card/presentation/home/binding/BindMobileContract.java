/*
 * Declares the view and presenter sides of the phone binding screen. The view gets callbacks for
 * loaded countries, a sent code, bind results, a failed check, the change-bind prompt and
 * re-enabling the send button. The presenter adds country loading, the bound and registered
 * checks, code sending and the bind and change calls on top of RegisterContract.
 */
package com.elnolin.card.presentation.home.binding;

import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.mvp.view.BaseView;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.widget.countrypicker.Country;
import com.elnolin.card.presentation.home.register.contract.RegisterContract;

import java.util.List;

public interface BindMobileContract {

    interface BindMobileView extends BaseView {
        void onCountriesLoaded(List<Country> countries);

        void onCodeSent();

        void onBindSuccess(UserBean bean);

        void onBindFailed(ErrorInfo error);
        void onCheckBindFailed(ErrorInfo error);

        void showChangeBindDialog();

        void enableSendCode();
    }

    /**
     * checkMobileBound leads to checkMobileRegistered, which leads to sendBindVerifyCode, which
     * requests the code.
     */
    interface BindMobilePresenter extends RegisterContract {
        void loadCountries();

        void checkMobileBound(String areaCode, String mobile);
        void checkMobileRegistered(String areaCode, String mobile);

        /**
         * Takes the code last.
         */
        void bindMobileWithCode(String areaCode, String mobile, String code);

        void sendBindVerifyCode(String areaCode, String mobile);

        /**
         * Takes the code first.
         */
        void changeMobileWithCode(String verifyCode, String areaCode, String mobile);
    }
}
