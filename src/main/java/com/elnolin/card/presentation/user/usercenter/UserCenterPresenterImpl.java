/*
 * Drives the user center screen. loadUserCenter shows a progress dialog and requests data from the
 * user session repository. The callback clears the dialog and shows the data or the error, but
 * only while the view is still active. checkSignRecord asks a fresh forwarder for today's sign
 * record and opens SignInDialog when the user has not signed. A failure of that request changes
 * nothing on screen.
 */
package com.elnolin.card.presentation.user.usercenter;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.firemember.QuerySignRecordVo;
import com.elnolin.card.data.entity.user.UserCenterVo;
import com.elnolin.card.data.repository.UserSessionManager;
import com.elnolin.card.data.api.FireMemberApi;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.home.sign.SignInDialog;

public class UserCenterPresenterImpl implements UserCenterContract.UserCenterPresenter {

    private UserCenterContract.UserCenterView view;
    private UserSessionManager repository;

    public UserCenterPresenterImpl(UserCenterContract.UserCenterView view) {
        this.view = view;
        // The session repository is obtained once and serves both getUser and loadUserCenter.
        repository = RepositoryFactory.getUserSession();
    }

    /**
     * Both lifecycle hooks do nothing, so no request is started or cancelled with the view's
     * lifecycle.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public UserBean getUser() {
        return repository.getUser();
    }

    @Override
    public void loadUserCenter() {
        view.showBaseLoadingProgressDialog();
        repository.loadUserCenter(new MemberApi.UserCenterCallback() {
            @Override
            public void onSuccess(UserCenterVo userCenterVo) {
                // Inactive-view check: a response arriving after the view is gone is dropped and
                // the progress dialog is not touched.
                if (view.isActive()) {
                    view.removePrevDialog();
                    // A null result closes the dialog but leaves the screen content unchanged,
                    // with no error shown.
                    if (userCenterVo != null) {
                        view.showUserCenter(userCenterVo);
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    view.showError(error.getMessage());
                }
            }
        });

    }

    @Override
    public void checkSignRecord() {

        // A new fire-member forwarder is requested on every call and is not kept.
        RepositoryFactory.createFireMemberForwarder().querySignRecord(new FireMemberApi.SignRecordCallback() {
            @Override
            public void onLoaded(QuerySignRecordVo querySignRecordVo) {
                // Returns early when the view is gone or the record is null, so neither case opens
                // a dialog.
                if (!view.isActive() || querySignRecordVo == null) {
                    return;
                }
                if (view.isActive()) {
                    if (!querySignRecordVo.isHasSigned()) {
                        SignInDialog signInDialog = SignInDialog.newInstance(querySignRecordVo);
                        // Shown through the activity's fragment manager, tagged with the dialog's
                        // class name.
                        signInDialog.showDialog(view.getActivity().getFragmentManager(), SignInDialog.class.getSimpleName());
                    }
                }

            }

            // Failures are ignored: the user sees no message and no dialog.
            @Override
            public void onFailed(ErrorInfo error) {

            }
        });
    }
}
