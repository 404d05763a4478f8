package com.elnolin.card.presentation.home.warrant;

import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;

public class WarrantContract {

    interface WarrantPresenterContract extends Presenter {

        void authWeChat(int type);

        void submitWarrant(String sdkClientType, String bizCode, int id);

        void authAliPay(int type);
    }

    interface WarrantViewContract extends BaseView {

        void onWarrantHandled(int id);
    }

}
