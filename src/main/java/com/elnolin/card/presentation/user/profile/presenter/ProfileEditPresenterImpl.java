/*
 * Sends profile edits to the member API and, on success, merges them into the cached user before
 * notifying the view. Avatar upload chains into updateUserInfo, which ends the loading dialog.
 * Every result is dropped while the view is inactive.
 */
package com.elnolin.card.presentation.user.profile.presenter;

import android.text.TextUtils;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.module.base.constants.AppConfig;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.user.profile.contract.ProfileEditContract;
import com.elnolin.card.presentation.user.profile.view.SelectSexActivity;

public class ProfileEditPresenterImpl implements ProfileEditContract.ProfileEditPresenter {

    private ProfileEditContract.ProfileEditView view;
    private MemberApi userService;

    public ProfileEditPresenterImpl(ProfileEditContract.ProfileEditView view) {
        this.view = view;
        this.userService = RepositoryFactory.getUserSession();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void updateUserInfo(final String url, final String name, final int sex) {
        // Sex is sent as its decimal string; for example, 1 becomes "1".
        userService.updateUserInfo(url, name, String.valueOf(sex), new MemberApi.UpdateUserInfoCallback() {

            @Override
            public void onSuccess() {
                if (view.isActive()) {
                    view.removePrevDialog();
                    // Starts from the cached user, or a new UserBean if there is none, so an
                    // update is saved even without a cached user.
                    UserBean bean = RepositoryFactory.getUserSession().getUser();
                    if (bean == null) {
                        bean = new UserBean();
                    }
                    // An empty url or name keeps the cached value, while sex is always
                    // overwritten.
                    if (!TextUtils.isEmpty(url)) {
                        bean.setUrl(url);
                    }
                    if (!TextUtils.isEmpty(name)) {
                        bean.setNickname(name);
                    }
                    bean.setSex(sex);
                    RepositoryFactory.getUserSession().saveUser(bean);
                    view.onUserInfoUpdated(url, name, sex);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    // On failure a SelectSexActivity view closes itself before the toast.
                    if (view instanceof SelectSexActivity) {
                        ((SelectSexActivity) view).finish();
                    }
                    view.showToast(view.getActivity().getString(R.string.update_failed));
                }
            }
        });
    }

    @Override
    public void uploadAvatar(String filePath) {
        // The dialog shown here is removed by the updateUserInfo callbacks on success, or by the
        // failure branch below.
        view.showBaseLoadingProgressDialog();
        userService.uploadImage(filePath, new MemberApi.StringCallback() {

            @Override
            public void onSuccess(String data) {
                if (view.isActive()) {
                    // Prefixes the returned path with the upload base URL and resends the current
                    // name and sex, so only the avatar changes.
                    updateUserInfo(AppConfig.getUploadFilesUrl() + data,
                            RepositoryFactory.getUserSession().getUser().getName(),
                            RepositoryFactory.getUserSession().getUser().getSex());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    view.showToast(view.getActivity().getString(R.string.update_failed));
                }
            }
        });
    }

}
