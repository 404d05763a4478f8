/*
 * Same SDK round trip as the login entry screen, but the pay answer goes out on the app's event
 * bus as a PayEndEvent. Any registered subscriber receives it, and the screen then closes.
 */
package com.elnolin.card.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.event.PayEndEvent;
import com.elnolin.card.module.base.event.BusProvider;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's pay callback screen: posts the pay result as a PayEndEvent to the waiting pay screen,
 * then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, false);
        // A false return means the intent was not one the SDK handles, so the screen is closed at
        // once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only errCode travels in the event; every other field of the response is dropped here.
        BusProvider.getBus().post(new PayEndEvent(resp.errCode));
        finish();
    }
}
