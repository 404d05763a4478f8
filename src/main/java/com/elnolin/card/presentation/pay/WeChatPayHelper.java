/*
 * Sends a WeChat Open SDK payment request by copying each field of a WeChatPay order into a PayReq
 * and passing it to sendReq, then logs the boolean result.
 */
package com.elnolin.card.presentation.pay;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elnolin.card.data.entity.order.WeChatPay;

public class WeChatPayHelper {
	public static void sendWeChatPay(Context context, WeChatPay weChatPay) {
		IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");

		// Checked only after the API is created and registered; a null order is logged and nothing
		// is sent.
		if (weChatPay == null) {
			Logger.e("weChatPay is null");
			return;
		}

		PayReq req = new PayReq();
		req.appId = weChatPay.getAppId();
		req.partnerId = weChatPay.getPartnerId();
		req.prepayId = weChatPay.getPrePayId();
		req.packageValue = weChatPay.getPackageStr();
		req.nonceStr = weChatPay.getNonceStr();
		req.timeStamp = weChatPay.getTimeStamp();
		req.sign = weChatPay.getPaySign();


		Logger.i("sendReq " + wxApi.sendReq(req));

	}
}
