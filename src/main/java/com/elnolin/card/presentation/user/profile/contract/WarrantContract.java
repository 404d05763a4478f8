package com.elnolin.card.presentation.user.profile.contract;

import com.elnolin.card.data.entity.login.VerifyWarrantBean;
import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;

public class WarrantContract {
    public interface WarrantView extends BaseView {

        /**
         * isBirthday is the value given to saveUserDate, passed back unchanged.
         */
        void onUserDateSaved(boolean isBirthday);

        void showUserDateError(String msg);

        void showWarrantInfo(VerifyWarrantBean warrantBean);

        void onWarrantStatusRefreshed();

        void onWarrantBindChanged();//登录方式可能发生改变
    }

    public interface WarrantPresenter extends Presenter {
        /**
         * isBirthday is not sent anywhere; it only reaches onUserDateSaved on success.
         */
        void saveUserDate(String anniversaryDay, String anniversaryName, String birthday, final boolean isBirthday);

        void refreshWarrantStatus();

        void loadWarrantInfo();

        void warrantWeChat();

        void warrantAlipay();

        /**
         * The implementation passes "1" from the WeChat flow and "2" from the Alipay flow.
         */
        void bindAccount(String loginType, String authCode);// 绑定第三方账号

        void unbindAccount(String loginType);// 解绑第三方账号
    }
}
