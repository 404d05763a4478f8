/*
 * Runs the WeChat and Alipay authorization SDK flows for the warrant screen and submits the
 * resulting auth code through UserSessionManager. WeChat replies arrive through a callback set on
 * WXEntryActivity. Alipay's authV2 runs on a new thread and posts its result back with
 * runOnUiThread. Both successful paths end in submitWarrant, which saves the returned user and
 * tells the view which row id was handled. The Alipay and submit callbacks check view.isActive
 * before showing feedback.
 */
package com.elnolin.card.presentation.home.warrant;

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
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.data.repository.UserSessionManager;
import com.elnolin.card.data.entity.alipay.AuthInfoVo;
import com.elnolin.card.data.entity.alipay.AuthResult;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.wxapi.WXEntryActivity;

import java.util.Map;

public class WarrantPresenter implements WarrantContract.WarrantPresenterContract {

    private WarrantContract.WarrantViewContract view;
    private Activity activity;
    private UserSessionManager dataManager;

    /**
     * Client type codes sent as sdkClientType to submitWarrant; this class uses only TYPE_WECHAT
     * and TYPE_ALIPAY.
     */
    public static final String TYPE_NONE = "0";
    public static final String TYPE_WECHAT = "1";
    public static final String TYPE_ALIPAY = "2";
    public static final String TYPE_OTHER = "3";


    /**
     * Sent as the WeChat request state and returned in SendAuth.Resp.state, where it is only
     * logged.
     */
    public static final String WECHAT_STATE = "doWeChatWarrant";

    public WarrantPresenter(WarrantContract.WarrantViewContract view, Activity activity) {
        this.view = view;
        this.activity = activity;
        dataManager = RepositoryFactory.getUserSession();
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void authWeChat(final int id) {
        view.showBaseLoadingProgressDialog();
        final IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Registered before sendReq so the handler is in place when WXEntryActivity delivers the
        // reply.
        WXEntryActivity.setResponseCallback(new WXEntryActivity.RespCallback() {
            @Override
            public void onResponse(BaseResp resp) {
                // Responses that are not auth responses are ignored. On ERR_OK the code goes to
                // submitWarrant as TYPE_WECHAT; on any other result the dialog is removed and an
                // error toast is shown, unless the user cancelled.
                if (null != resp && resp instanceof SendAuth.Resp) {
                    SendAuth.Resp authResp = (SendAuth.Resp) resp;
                    Logger.d("WarrantPresenter state " + authResp.state);
                    if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                        submitWarrant(TYPE_WECHAT, authResp.code, R.id.wechat_warrant);
                    } else {
                        view.removePrevDialog();
                        if (authResp.errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
                            view.showToast(view.getString(R.string.authorization_error));
                        }
                    }
                }
            }
        });
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo requests the WeChat user-info scope for the returned code.
        req.scope = "snsapi_userinfo";
        req.state = WECHAT_STATE;
        // sendReq only hands the request to the WeChat app; its boolean result is logged and not
        // otherwise checked.
        Logger.i("doWeChatWarrant send Req " + api.sendReq(req));
        view.removePrevDialog();
    }

    @Override
    public void authAliPay(final int id) {
        // Fetches the auth info string from the server first; a null body or a failure shows the
        // authorization error toast and goes no further.
        dataManager.getAliPayAuthInfo(new MemberApi.AuthInfoCallback() {
            @Override
            public void onSuccess(AuthInfoVo authInfoVo) {
                if (authInfoVo != null) {
                    doAliPayAuth(authInfoVo.getAuthInfo(), id);
                } else if (view.isActive()) {
                    view.showToast(activity.getString(R.string.authorization_error));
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
     * authV2 blocks while the Alipay UI runs, so it is called on a new thread and the result is
     * handed back to the UI thread with runOnUiThread.
     */
    private void doAliPayAuth(final String authInfo, final int id) {
        view.showBaseLoadingProgressDialog();
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                if (view.isActive()) {
                    AuthTask authTask = new AuthTask(view.getActivity());
                    // 调用授权接口，获取授权结果
                    Map<String, String> result = authTask.authV2(authInfo, true);
                    final AuthResult authResult = new AuthResult(result, true);
                    Logger.i("AliPayWarrant resultStatus " + authResult.getResultStatus());

                    final String resultStatus = authResult.getResultStatus();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 判断resultStatus 为“9000”且result_code
                            // 为“200”则代表授权成功
                            if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                                String authCode = authResult.getAuthCode();
                                Logger.i("AliPayWarrant AlipayOpenId " + authResult.getAlipayOpenId());
                                Logger.i("AliPayWarrant UserId " + authResult.getUserId());
                                // Example: resultStatus "9000" with result code "200" sends the
                                // auth code as TYPE_ALIPAY; "9000" with any other code falls to
                                // the failure branch.
                                submitWarrant(TYPE_ALIPAY, authCode, id);
                            } else {
                                // 其他状态值则为授权失败
                                if (view.isActive()) {
                                    view.removePrevDialog();
                                    // Any status other than success removes the dialog; status
                                    // 6001 also skips the error toast.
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

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @Override
    public void submitWarrant(String sdkClientType, final String authCode, final int id) {
        view.showBaseLoadingProgressDialog();
        dataManager.submitWarrant(sdkClientType, authCode, new MemberApi.BindThirdPartyCallback() {
            @Override
            public void onSuccess(final UserBean userBean) {
                if (view.isActive()) {
                    if (userBean != null) {
                        // A null user skips saving, but the row still counts as handled.
                        dataManager.saveUser(userBean);
                    }
                    // onWarrantHandled runs before removePrevDialog; if it hides the last row, the
                    // fragment has already started HomeActivity and finished the activity.
                    view.onWarrantHandled(id);
                    view.removePrevDialog();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (view.isActive()) {
                    view.showToast(errorInfo.getMessage());
                    view.removePrevDialog();
                }
            }
        });
    }

}
