/*
 * Pairs the presenter and view interfaces for the third-party authorization screen; the int id
 * passed through them is the clicked row's view id, which onWarrantHandled uses to hide that row.
 */
package com.elnolin.card.presentation.home.warrant;

import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;

public class WarrantContract {

    interface WarrantPresenterContract extends Presenter {

        void authWeChat(int id);

        void submitWarrant(String sdkClientType, String authCode, int id);

        void authAliPay(int id);
    }

    interface WarrantViewContract extends BaseView {

        void onWarrantHandled(int id);
    }

}
