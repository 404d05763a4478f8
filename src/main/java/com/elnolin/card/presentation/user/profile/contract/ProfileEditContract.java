/*
 * Pairs a presenter that uploads an avatar and updates the user's url, name and sex with a view
 * told when an update succeeds.
 */
package com.elnolin.card.presentation.user.profile.contract;

import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;

public interface ProfileEditContract {

    interface ProfileEditPresenter extends Presenter {

        void updateUserInfo(String url, String name, int sex);

        void uploadAvatar(String filePath);
    }

    interface ProfileEditView extends BaseView {

        void onUserInfoUpdated(String url, String name, int sex);
    }
}
