/*
 * Entry screen the WeChat SDK reports back to: onCreate and onNewIntent hand the intent to the
 * SDK, which calls onReq or onResp, and either one closes the screen. The answer reaches whoever
 * last called setResponseCallback through a static field shared by every instance, so the callback
 * must be set before the request is sent.
 */
package com.elnolin.card.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's callback screen: hands WeChat's answer (authorisation for login or binding) to the
 * callback set before the request, then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Static so it outlives this screen. onResp does not clear it, so later answers also go to it
     * until it is replaced.
     */
    private static RespCallback sRespCallback;

    private IWXAPI api;

    public interface RespCallback {
        void onResponse(BaseResp resp);
    }

    public static void setResponseCallback(RespCallback callback) {
        sRespCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, false);
        // handleIntent returns false for an intent the SDK cannot read; finishing here keeps a
        // blank screen from staying open.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return the new intent while this instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (sRespCallback != null) {
            sRespCallback.onResponse(resp);
        }
        finish();
    }
}
