/*
 * Starts a WeChat payment from order fields sent by a page, then reports the outcome. jsCallNative
 * copies the seven signing fields into a WeChatPay and hands it to WeChatPayHelper. onWXPayFinish
 * later turns the returned result code into success, cancel or failure for the page.
 */
package com.elnolin.card.presentation.hybrid.jsPlugins;

import android.content.Intent;

import com.github.lanvitec.hybridlib.bridge.BaseJSPlugin;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.elnolin.card.data.entity.order.WeChatPay;
import com.elnolin.card.presentation.hybrid.bean.WeChatPayObject;
import com.elnolin.card.presentation.pay.WeChatPayHelper;

import org.json.JSONObject;

/**
 * 描述：微信支付
 */
public class JSPayByWechatPlugin extends BaseJSPlugin {
    @Override
    public void jsCallNative(String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            if (null != jsonObject) {
                Logger.i("jsCallNative loadPay" + jsonObject);
                WeChatPay weChatPay = new WeChatPay();
                // optString yields an empty string for any field the page omits, so the payment is
                // still sent with those fields blank.
                weChatPay.setAppId(jsonObject.optString("appId"));
                weChatPay.setNonceStr(jsonObject.optString("nonceStr"));
                weChatPay.setPackageStr(jsonObject.optString("packageStr"));
                weChatPay.setPartnerId(jsonObject.optString("partnerId"));
                weChatPay.setPaySign(jsonObject.optString("paySign"));
                weChatPay.setPrePayId(jsonObject.optString("prePayId"));
                weChatPay.setTimeStamp(jsonObject.optString("timeStamp"));
                WeChatPayHelper.sendWeChatPay(getContext(),weChatPay);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Null data sends no reply. A missing errCode extra defaults to 0, which equals
     * WECHAT_PAY_ERR_OK and is reported as success. -2 is reported as a cancel and any other code
     * as a failure, each with {"errorCode": n}.
     */
    public void onWXPayFinish(Intent data) {
        if (data != null) {
            int errCode = data.getIntExtra(WeChatPayObject.WECHAT_PAY_KEY_CODE,0);
            WeChatPayObject weChatPayObject = new WeChatPayObject(errCode);
            Gson gson = new Gson();
            String json = gson.toJson(weChatPayObject);
            if (errCode == WeChatPayObject.WECHAT_PAY_ERR_OK) {
                reportSuccess(getCallbackId(),json);
            } else if (errCode == WeChatPayObject.WECHAT_PAY_ERR_USER_CANCEL) {
                reportCancel(getCallbackId(),json);
            } else {
                reportFail(getCallbackId(),json);
            }
        }
    }
}
