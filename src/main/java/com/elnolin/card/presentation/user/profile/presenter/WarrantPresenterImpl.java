/*
 * Manages third-party account linking and the saving of anniversary and birthday dates through
 * UserSessionManager, reporting each outcome to the WarrantView. The WeChat and Alipay flows each
 * obtain an auth code outside the app and pass it to bindAccount, with login type "1" or "2". Bind
 * and unbind save the returned user and then reload the warrant info. saveUserDate chains into
 * refreshWarrantStatus, which re-fetches user info and also reloads the warrant info. Most
 * callbacks skip view work once the view is inactive.
 */
package com.elnolin.card.presentation.user.profile.presenter;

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
import com.elnolin.card.data.repository.UserSessionManager;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.user.profile.contract.WarrantContract;
import com.elnolin.card.wxapi.WXEntryActivity;

import java.util.Map;

public class WarrantPresenterImpl implements WarrantContract.WarrantPresenter {
    private WarrantContract.WarrantView view;
    private UserSessionManager userManager;

    public WarrantPresenterImpl(WarrantContract.WarrantView view) {
        this.view = view;
        userManager = RepositoryFactory.getUserSession();
    }

    @Override
    public void refreshWarrantStatus() {
        view.showBaseLoadingProgressDialog();
        userManager.fetchUserInfo(new MemberApi.UserInfoCallback() {
            @Override
            public void onSuccess() {
                view.removePrevDialog();
                view.onWarrantStatusRefreshed();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                view.removePrevDialog();
                view.onWarrantStatusRefreshed();
            }
        });
        // Called directly rather than from the fetch callbacks, so it runs whatever the fetch
        // outcome.
        loadWarrantInfo();
    }

    @Override
    public void loadWarrantInfo() {
        // Shows no loading dialog of its own; a failure with a null ErrorInfo produces no message.
        userManager.verifyWarrant(new MemberApi.WarrantCallback() {

            @Override
            public void onSuccess(VerifyWarrantBean warrantBean) {
                if (view.isActive()) {
                    view.showWarrantInfo(warrantBean);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (view.isActive() && errorInfo != null) {
                    view.showToast(errorInfo.getMessage());
                }
            }
        });
    }

    @Override
    public void bindAccount(String loginType, String authCode) {// 第三方绑定账号
        view.showBaseLoadingProgressDialog();
        userManager.bindThirdParty(loginType, authCode, new MemberApi.BindThirdPartyCallback() {
            @Override
            public void onSuccess(final UserBean userBean) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    view.showToast(view.getString(R.string.warrant_ok));
                    // A null user skips the save and the bind-changed notice, but the warrant info
                    // is still reloaded.
                    if (userBean != null) {
                        userManager.saveUser(userBean);
                        view.onWarrantBindChanged();
                    }
                    loadWarrantInfo();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    // The toast shows the server's error message.
                    view.showToast(errorInfo.getMessage());
                }
            }
        });
    }

    @Override
    public void unbindAccount(String loginType) {// 解绑第三方账号
        view.showBaseLoadingProgressDialog();
        userManager.unbindThirdParty(loginType, new MemberApi.UnbindThirdPartyCallback() {
            @Override
            public void onSuccess(UserBean userBean) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    view.showToast(view.getString(R.string.unbundled_ok));
                    if (userBean != null) {
                        // Copies the current session token onto the returned user before saving,
                        // so the saved user keeps the token.
                        userBean.setToken(userManager.getUser().getTokenString());
                        userManager.saveUser(userBean);
                        view.onWarrantBindChanged();
                    }
                    loadWarrantInfo();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    // Unbind failures show a fixed default text instead of the server message.
                    view.showToast(view.getString(R.string.default_error_text));
                }
            }
        });
    }

    @Override
    public void warrantAlipay() {
        view.showBaseLoadingProgressDialog();
        userManager.fetchAuthInfo(new MemberApi.AuthInfoCallback() {

            @Override
            public void onSuccess(AuthInfoVo authInfoVo) {
                // The dialog stays up on success; startAlipayAuth and then bindAccount take over
                // ending it.
                if (authInfoVo != null) {
                    startAlipayAuth(authInfoVo.getAuthInfo());
                } else {
                    if (view.isActive()) {
                        view.removePrevDialog();
                        view.showToast(view.getString(R.string.authorization_error));
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    view.showToast(view.getString(R.string.authorization_error));
                }
            }
        });
    }

    @Override
    public void warrantWeChat() {
        view.showBaseLoadingProgressDialog();
        IWXAPI api = WXAPIFactory.createWXAPI(view.getActivity(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The callback is a static hook on WXEntryActivity and must be set before sendReq so the
        // login response reaches this presenter.
        WXEntryActivity.setResponseCallback(new WXEntryActivity.RespCallback() {
            @Override
            public void onResponse(BaseResp resp) {
                // The dialog is removed for every response, including ones that are not
                // SendAuth.Resp and are otherwise ignored.
                view.removePrevDialog();
                if (resp == null || !(resp instanceof SendAuth.Resp)) {
                    return;
                }
                SendAuth.Resp trueResp = (SendAuth.Resp) resp;
                Logger.d("UserProfileFragment trueResp, state " + trueResp.state);
                // An OK result binds with the returned code; a user cancel ends silently; any
                // other error shows the authorization toast.
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    bindAccount("1", trueResp.code);
                } else if (trueResp.errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
                    view.showToast(view.getString(R.string.authorization_error));
                }
            }
        });
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "doWeChatWarrant";
        api.sendReq(req);
    }

    private void startAlipayAuth(final String authInfo) {
        view.showBaseLoadingProgressDialog();
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // authV2 waits for the Alipay result, so this runs on its own thread; bindAccount
                // and the view calls below are posted back to the UI thread.
                if (view.isActive()) {
                    // authV2 runs only if the view is still active when the thread starts.
                    AuthTask authTask = new AuthTask(view.getActivity());
                    Map<String, String> result = authTask.authV2(authInfo, true);
                    final AuthResult authResult = new AuthResult(result, true);
                    Logger.i("AliPayWarrant resultStatus " + authResult.getResultStatus());
                    view.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Binding needs both status "9000" and code "200"; bindAccount then
                            // shows its own dialog and ends it in its callbacks.
                            if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                                String authCode = authResult.getAuthCode();
                                Logger.i("AliPayWarrant authCode received");
                                Logger.i("AliPayWarrant AlipayOpenId " + authResult.getAlipayOpenId());
                                Logger.i("AliPayWarrant UserId " + authResult.getUserId());
                                bindAccount("2", authCode);
                            } else {
                                if (view.isActive()) {
                                    view.removePrevDialog();
                                    // Any failing status other than "6001" shows the authorization
                                    // error; "6001" only closes the dialog.
                                    if (!TextUtils.equals(authResult.getResultStatus(), "6001")) {
                                        view.showToast(view.getString(R.string.authorization_error));
                                    }
                                }
                            }
                        }
                    });
                }
            }
        };

        // Each call starts a new thread, so repeated taps run separate auth tasks.
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @Override
    public void saveUserDate(String anniversaryDay, String anniversaryName, String birthday, final boolean isBirthday) {
        view.showBaseLoadingProgressDialog();
        userManager.saveUserDate(anniversaryDay, anniversaryName, birthday, new MemberApi.SaveUserDateCallback() {
            @Override
            public void onSuccess() {
                view.removePrevDialog();
                // refreshWarrantStatus shows the dialog again and reloads the status;
                // onUserDateSaved follows at once.
                refreshWarrantStatus();
                view.onUserDateSaved(isBirthday);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (!view.isActive()) {
                    return;
                }
                // Starts from the system_busy text; an ErrorInfo with code -99 switches it to
                // network_error, and a null ErrorInfo keeps the default.
                String msg = view.getResources().getString(R.string.system_busy);
                if (errorInfo != null) {
                    if (errorInfo.getCode() == -99) {
                        msg = view.getResources().getString(R.string.network_error);
                    }
                }
                view.showUserDateError(msg);
                view.removePrevDialog();
            }
        });
    }

    /**
     * No method here depends on start or stop being called.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
