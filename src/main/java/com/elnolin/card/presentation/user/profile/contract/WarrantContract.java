package com.elnolin.card.presentation.user.profile.contract;

import com.elnolin.card.data.entity.login.VerifyWarrantBean;
import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;

public class WarrantContract {
    public interface WarrantView extends BaseView {

        /**
         * haveAccount is the value given to submitWarrant, passed back unchanged.
         */
        void onWarrantSubmitted(boolean haveAccount);

        void showWarrantError(String msg);

        void showWarrantInfo(VerifyWarrantBean warrantBean);

        void onWarrantStatusRefreshed();

        void onWarrantBindChanged();//登录方式可能发生改变
    }

    public interface WarrantPresenter extends Presenter {
        /**
         * haveAccount is not sent anywhere; it only reaches onWarrantSubmitted on success.
         */
        void submitWarrant(String account, String authcode, String newpwd, final boolean haveAccount);

        void refreshWarrantStatus();

        void loadWarrantInfo();

        void warrantWeChat();

        void warrantAlipay();

        /**
         * The implementation passes "1" from the WeChat flow and "2" from the Alipay flow.
         */
        void bindAccount(String loginType, String openId);// 绑定第三方账号

        void unbindAccount(String loginType);// 解绑第三方账号
    }
}
