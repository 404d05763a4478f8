/*
 * Pairs the view and presenter for card binding. The presenter sends a verification code, checks
 * it in submitBinding and then calls bindCard. The view validates phone numbers, holds the country
 * list with an optional default, and shows a result dialog that ends the flow.
 */
package com.elnolin.card.presentation.user.card.bindingbusiness;

import com.elnolin.card.module.base.mvp.view.BaseView;
import com.elnolin.card.presentation.common.widget.countrypicker.Country;

import java.util.List;

public class BindingCardContract {

    interface View2 extends BaseView {
        boolean validatePhone(String phone);

        void showResultDialog(String tips);

        void showCountries(List<Country> countries);

        void showCountriesWithSelection(List<Country> countries, Country selection);
    }


    interface Presenter extends com.elnolin.card.module.base.mvp.presenter.Presenter {

        void sendVerifyCode(String zone, String phone);

        void submitBinding(String enterpriseId, String name, String zone, String phone, String authNum);

        void bindCard(String enterpriseId, String phone, String name, String authCode);
    }
}
