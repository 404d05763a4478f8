/*
 * Makes the binding screen's network calls through dataManager from BaseRegisterPresenter and
 * reports the results to the view. Sending a code either goes straight to sendBindVerifyCode or
 * starts with checkMobileBound. That check goes on to checkMobileRegistered only when the number
 * is not yet bound. The bind and change calls show a loading dialog and remove it on either result
 * before passing the result on. Every callback first checks mView.isActive, so replies that arrive
 * after the view is gone are dropped.
 */
package com.elnolin.card.presentation.home.binding;

import com.orhanobut.logger.Logger;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.data.repository.UserConfigStore;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.widget.countrypicker.Country;
import com.elnolin.card.presentation.home.register.contract.BaseRegisterPresenter;

import java.util.List;

public class BindMobilePresenterImpl extends BaseRegisterPresenter implements BindMobileContract.BindMobilePresenter {
    /**
     * The same object is passed to super, and kept here with the narrower type for the binding
     * callbacks.
     */
    private BindMobileContract.BindMobileView mView;
    private UserConfigStore mDataRepository;

    public BindMobilePresenterImpl(BindMobileContract.BindMobileView view) {
        super(view);
        mView = view;
        this.mDataRepository = RepositoryFactory.createUserConfigStore();
    }

    @Override
    public void loadCountries() {
        // Read synchronously, so the view has its countries before start returns.
        List<Country> countries = mDataRepository.getCountries();
        mView.onCountriesLoaded(countries);
    }

    @Override
    public void checkMobileBound(final String areaCode, final String mobile) {
        dataManager.checkBindTimes(new MemberApi.BindTimesCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (mView.isActive()) {
                    // parseBoolean gives true only for "true" in any letter case. Null or any
                    // other text counts as not bound and goes on to checkMobileRegistered.
                    boolean bound = Boolean.parseBoolean(response.getDataString());
                    if (!bound) {
                        checkMobileRegistered(areaCode, mobile);
                    } else {
                        // A true answer ends the chain with a notice. No code is requested.
                        mView.showToast(mView.getString(R.string.multi_bind_notice));
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (mView.isActive()) {
                    mView.showToast(error.getMessage());
                }
            }
        });
    }

    /**
     * Requests the code through dataManager.sendBindVerifyCode. Success starts the view's
     * countdown; failure shows the error and re-enables sending.
     */
    @Override
    public void sendBindVerifyCode(String areaCode, String mobile) {
        //获取验证码
        dataManager.sendBindVerifyCode(areaCode, mobile, new MemberApi.SendCodeCallback() {
            @Override
            public void onSuccess() {
                if (mView.isActive()) {
                    mView.onCodeSent();
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (mView.isActive()) {
                    mView.showErrorToast(error.getMessage());
                    mView.enableSendCode();
                }
            }
        });
    }

    @Override
    public void changeMobileWithCode(String verifyCode, String areaCode, String mobile) {
        mView.showBaseLoadingProgressDialog();
        // The login type is read at call time and sent with the request.
        String loginType = dataManager.getLoginType();
        Logger.i("loginType " + loginType);
        dataManager.bindMobile(verifyCode, areaCode, mobile, loginType, new MemberApi.UserBeanCallback() {
            @Override
            public void onSuccess(UserBean bean) {
                if (mView.isActive()) {
                    // The dialog is removed before onBindSuccess, which may finish the activity.
                    mView.removePrevDialog();
                    mView.onBindSuccess(bean);
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (mView.isActive()) {
                    mView.removePrevDialog();
                    mView.onBindFailed(error);
                }
            }
        });
    }

    @Override
    public void checkMobileRegistered(final String areaCode, final String mobile) {
        dataManager.checkMobileRegistered(areaCode, mobile, new MemberApi.ResponseCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (mView.isActive()) {
                    // Parsed the same way as in checkMobileBound.
                    boolean bound = Boolean.parseBoolean(response.getDataString());
                    // A bound number asks the user first, and the dialog's OK calls sendBindVerifyCode;
                    // otherwise the code is requested straight away.
                    if (bound) {
                        mView.showChangeBindDialog();
                    } else {
                        sendBindVerifyCode(areaCode, mobile);
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (mView.isActive()) {
                    // The error is passed on unchanged. onCheckBindFailed handles null with a
                    // generic message.
                    mView.onCheckBindFailed(error);
                }
            }

        });
    }

    @Override
    public void bindMobileWithCode(String areaCode, String mobile, String verifyCode) {
        //获取用户接口
        mView.showBaseLoadingProgressDialog();
        // Same flow as changeMobileWithCode: loading dialog, login type, then onBindSuccess or
        // onBindFailed.
        String loginType = dataManager.getLoginType();
        Logger.i("loginType " + loginType);
        dataManager.changeMobile(areaCode, mobile, verifyCode, loginType, new MemberApi.UserBeanCallback() {
            @Override
            public void onSuccess(UserBean bean) {
                if (mView.isActive()) {
                    mView.removePrevDialog();
                    mView.onBindSuccess(bean);
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (mView.isActive()) {
                    mView.removePrevDialog();
                    mView.onBindFailed(error);
                }
            }
        });
    }

    @Override
    public void start() {
        // Loading countries is the only startup step. The fragment calls this from initViews.
        loadCountries();
    }

    @Override
    public void stop() {

    }
}
