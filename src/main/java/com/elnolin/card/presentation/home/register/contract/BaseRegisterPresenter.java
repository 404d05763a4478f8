/*
 * Base presenter for registration screens that sends a voice verification code and holds the
 * shared user-session manager for subclasses. A static timer throttles voice requests across all
 * instances. The timer restarts only after a successful send, so a failed request does not block a
 * retry. On success a dialog tells the user the call is coming, and its OK button only dismisses
 * it.
 */
package com.elnolin.card.presentation.home.register.contract;

import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.data.repository.UserSessionManager;
import com.elnolin.card.module.base.mvp.view.BaseView;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.utils.ElapsedTimer;

public class BaseRegisterPresenter implements RegisterContract {
    /**
     * Static, so the throttle window applies across screens and presenter instances.
     */
    private static ElapsedTimer throttle = new ElapsedTimer();

    private BaseView view;

    /**
     * Protected so subclasses can make their own code, sign-up and save calls through the same
     * session.
     */
    protected UserSessionManager dataManager;


    public BaseRegisterPresenter(BaseView view) {
        this.view = view;
        dataManager = RepositoryFactory.getUserSession();
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {

    }

    @Override
    public void sendVoiceVerifyCode(String areaCode, String phone) {
        // A request inside the timeout window is refused with a toast and never reaches the
        // server.
        if (throttle.isElapsedLessThan(ElapsedTimer.TIMEOUT_MS)) {
            view.showToast(view.getString(R.string.get_verify_valid));
        } else {
            view.showBaseLoadingProgressDialog();
            dataManager.sendBindVoiceCode(areaCode, phone, new MemberApi.SendCodeCallback() {
                @Override
                public void onSuccess() {
                    if (!view.isActive()) {
                        return;
                    }
                    view.removePrevDialog();
                    throttle.start();

                    final MenuLogoDialog dialog = MenuLogoDialog.newInstance(view.getString(R.string.send_voice_verify_success), view.getString(R.string.i_know));
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismissAllowingStateLoss();
                        }
                    });
                    // Allowing state loss lets the dialog show even if the activity has already
                    // saved its state when the callback arrives.
                    dialog.showAllowingStateLoss(view.getActivity().getFragmentManager(), MenuLogoDialog.class.getSimpleName());

                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    if (!view.isActive()) {
                        return;
                    }

                    view.removePrevDialog();
                    view.showErrorToast(errorInfo.getMessage());
                }
            });
        }
    }
}
