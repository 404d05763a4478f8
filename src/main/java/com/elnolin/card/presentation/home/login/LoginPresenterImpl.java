/*
 * Runs the login flows for the login screen and reports results through LoginContract.LoginView.
 * Password login goes straight to the user session. WeChat and Alipay first get an authorization
 * code from their SDK, then share loginWithAuthCode, which tags the channel. A completed login
 * saves the user, posts LoginSuccessEvent, syncs cookies and checks the warrant status; that check
 * either shows the warrant step or opens the home screen and closes login. Callbacks check
 * view.isActive() before touching the screen, and most of them remove the loading dialog the flow
 * opened.
 */
package com.elnolin.card.presentation.home.login;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.alipay.AuthInfoVo;
import com.elnolin.card.data.entity.alipay.AuthResult;
import com.elnolin.card.data.entity.login.VerifyWarrantBean;
import com.elnolin.card.data.repository.UserConfigStore;
import com.elnolin.card.data.repository.UserSessionManager;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.event.LoginSuccessEvent;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.widget.countrypicker.Country;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.CookieSyncUtils;
import com.elnolin.card.wxapi.WXEntryActivity;

import java.util.List;
import java.util.Map;

public class LoginPresenterImpl implements LoginContract.LoginPresenter {

    private LoginContract.LoginView view;
    /**
     * Read from the view once, in the constructor, and reused by every later callback for strings,
     * routing and runOnUiThread.
     */
    private Activity activity;
    private UserSessionManager userRepository;
    private UserConfigStore configRepository;

    /**
     * Sent as the state of the WeChat authorization request. The response's state is only logged,
     * never compared.
     */
    public static final String WECHAT_LOGIN_STATE = "doWXLogin";

    public LoginPresenterImpl(LoginContract.LoginView loginView) {
        view = loginView;
        activity = view.getActivity();
        userRepository = RepositoryFactory.getUserSession();
        configRepository = RepositoryFactory.createUserConfigStore();
    }

    @Override
    public void start() {
        loadCountryList();
    }

    private void loadCountryList() {
        // The first country flagged as default wins; if none is flagged, the list is shown without
        // a default. For example, [A, B(default), C(default)] shows B as the default, and an empty
        // list goes to showCountryList.
        List<Country> countries = configRepository.getCountries();
        for (Country country : countries) {
            if (country.isDefaultcountry()) {
                view.showCountryListWithDefault(countries, country);
                return;
            }
        }
        view.showCountryList(countries);
    }

    @Override
    public void stop() {

    }

    @Override
    public void loginWithWeChat() {
        view.showBaseLoadingProgressDialog();
        IWXAPI iwxapi = WXAPIFactory
                .createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // WXEntryActivity keeps this callback and calls it when WeChat returns. Only SendAuth
        // responses are handled; any other response type is ignored.
        WXEntryActivity.setResponseCallback(new WXEntryActivity.RespCallback() {
            @Override
            public void onResponse(BaseResp baseResp) {
                if (baseResp != null && baseResp instanceof SendAuth.Resp) {
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    String code = resp.code;
                    String state = resp.state;
                    Logger.d("LoginPresenter state " + state);
                    // On success the code continues through the shared flow as channel "1". On any
                    // other error code the dialog is removed, and an error toast appears unless
                    // the user cancelled.
                    if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                        loginWithAuthCode("1", code);
                    } else {
                        view.removePrevDialog();
                        if (baseResp.errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
                            view.showToast(view.getString(R.string.authorization_error));
                        }
                    }
                }
            }
        });

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = WECHAT_LOGIN_STATE;
        boolean success = iwxapi.sendReq(req);
        Logger.i("doWXLogin send Req " + success);
        // The dialog is removed as soon as the request is sent; loginWithAuthCode opens a new one
        // once a successful response arrives.
        view.removePrevDialog();
    }

    @Override
    public void loginWithAuthCode(final String type, String code) {
        // Opened on entry because the WeChat path removed its dialog right after sending the
        // request.
        view.showBaseLoadingProgressDialog();
        userRepository.thirdLogin(type, code, new MemberApi.ThirdLoginCallback() {
            @Override
            public void onSuccess(UserBean userBean) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    // A success callback with no user is reported as a generic error, and the flow
                    // stops there.
                    if (userBean == null) {
                        CommonUtils.showToast(activity.getString(R.string.default_error_text), activity);
                    } else {
                        // The channel is stored on the user before saving: "0" for password, "1"
                        // for WeChat, "2" for Alipay.
                        userBean.setLoginType(type);
                        saveUser(userBean);
                        CookieSyncUtils.syncCookies(view.getActivity());
                        // Any bizCode other than BIZ_CODE_UNBIND counts as a complete login. An
                        // unbound account goes to the mobile-binding screen instead, and the
                        // warrant check is skipped.
                        if (!UserBean.BIZ_CODE_UNBIND.equals(userBean.getBizCode())) {
                            view.showToast(activity.getString(R.string.login_success));
                            loadWarrantStatus();
                        } else {
                            view.showBindMobile("", "", "", "");
                        }
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    CommonUtils.showToast(errorInfo.getMessage(), activity);
                }
            }
        });
    }

    @Override
    public void loginWithPassword(String areaCode, String phone, String password) {
        // No loading dialog is opened here because LoginFragment.loginWithPhone shows one before
        // calling.
        userRepository.login(areaCode, phone, password, new MemberApi.LoginCallback() {
            @Override
            public void onSuccess(UserBean userBean) {
                // A null user is ignored: no toast, no save and no warrant check.
                if (view.isActive() && userBean != null) {
                    view.showToast(activity.getString(R.string.login_success));
                    userBean.setLoginType("0");
                    saveUser(userBean);
                    CookieSyncUtils.syncCookies(view.getActivity());
                    loadWarrantStatus();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    CommonUtils.showToast(errorInfo.getMessage(), activity);
                }
            }
        });
    }

    private void loadWarrantStatus() {
        userRepository.verifyWarrant(new MemberApi.WarrantCallback() {
            @Override
            public void onSuccess(VerifyWarrantBean warrantBean) {
                // A null result is ignored. A non-null one either shows the warrant step or, when
                // no warrant is needed, opens the home screen and closes login.
                if (warrantBean != null && view.isActive()) {
                    view.removePrevDialog();
                    if (warrantBean.isNeedToWarrant()) {
                        view.showWarrant(warrantBean);
                    } else {
                        CardRouter.build("HomeActivity").start(activity);
                        view.finishActivity();
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // A failed check does not block login; it opens the home screen as if no warrant
                // were needed.
                if (view.isActive()) {
                    view.removePrevDialog();
                    CardRouter.build("HomeActivity").start(activity);
                    view.finishActivity();
                }
            }
        });
    }

    private void saveUser(UserBean resultBean) {
        // Shared by the password and auth-code paths, which call it before syncing cookies and
        // checking the warrant.
        userRepository.saveUser(resultBean);
        BusProvider.getBus().post(new LoginSuccessEvent());
    }

    @Override
    public void loginWithAlipay() {
        // The authorization info string comes from the server first. A null result shows a generic
        // error and a failure shows an authorization error; neither opens a dialog.
        userRepository.fetchAuthInfo(new MemberApi.AuthInfoCallback() {
            @Override
            public void onSuccess(AuthInfoVo authInfoVo) {
                if (authInfoVo != null) {
                    startAlipayAuth(authInfoVo.getAuthInfo());
                } else if (view.isActive()) {
                    view.showToast(activity.getString(R.string.default_error_text));
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (view.isActive()) {
                    view.showToast(activity.getString(R.string.authorization_error));
                }
            }
        });
    }

    /**
     * authV2 is called on a new thread, and its result goes back to the UI thread through
     * runOnUiThread. That is where loginWithAuthCode and the view calls run.
     */
    private void startAlipayAuth(final String authInfo) {
        view.showBaseLoadingProgressDialog();
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // The check runs on the worker thread when it starts; if the view is inactive, the
                // whole authorization is skipped.
                if (view.isActive()) {
                    //新线程中调用授权接口
                    AuthTask authTask = new AuthTask(view.getActivity());
                    Map<String, String> rawAuthResult = authTask.authV2(authInfo, true);
                    final AuthResult authResult = new AuthResult(rawAuthResult, true);
                    Logger.i("AliPayWarrant resultStatus " + authResult.getResultStatus());
                    final String resultStatus = authResult.getResultStatus();
                    // Success needs this status to be "9000" and, on the UI thread, the result
                    // code to be "200". Any other combination goes to the else branch, which
                    // removes the dialog.
                    final boolean isSuccess = TextUtils.equals(resultStatus, "9000");

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isSuccess && TextUtils.equals(authResult.getResultCode(), "200")) {
                                String authCode = authResult.getAuthCode();
                                Logger.i("AliPayWarrant AlipayOpenId " + authResult.getAlipayOpenId());
                                Logger.i("AliPayWarrant UserId " + authResult.getUserId());
                                // Channel "2" marks an Alipay auth code, and loginWithAuthCode is
                                // called on the UI thread.
                                loginWithAuthCode("2", authCode);
                            } else {
                                if (view.isActive()) {
                                    view.removePrevDialog();
                                    // 6001: the user cancelled the authorization
                                    if (!TextUtils.equals(resultStatus, "6001")) {
                                        view.showToast(activity.getString(R.string.authorization_error));
                                    }
                                }
                            }
                        }
                    });
                }
            }
        };
        // Each Alipay login starts its own new thread.
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }
}
