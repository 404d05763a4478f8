/*
 * Defines the view and presenter interfaces for the user center screen. The presenter loads user
 * center data and checks the sign record, and the view shows the loaded data or an error message.
 */
package com.elnolin.card.presentation.user.usercenter;

import com.elnolin.card.data.entity.user.UserCenterVo;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;

public class UserCenterContract {

    public interface UserCenterView extends BaseView {
        void showUserCenter(UserCenterVo userCenterVo);
        void showError(String msg);
    }

    public interface UserCenterPresenter extends Presenter {
        void loadUserCenter();

        UserBean getUser();

        /**
         * Runs independently of loadUserCenter and reports nothing back through UserCenterView.
         */
        void checkSignRecord();
    }
}
