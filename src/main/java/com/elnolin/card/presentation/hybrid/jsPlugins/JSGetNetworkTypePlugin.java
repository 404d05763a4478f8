/*
 * Answers a JavaScript bridge call with the device's current network type as JSON.
 */
package com.elnolin.card.presentation.hybrid.jsPlugins;

import com.github.lanvitec.hybridlib.bridge.BaseJSPlugin;
import com.google.gson.Gson;
import com.elnolin.card.module.base.utils.DeviceUtil;
import com.elnolin.card.presentation.hybrid.bean.NetworkTypeObject;

/**
 * 描述:获取网络类型 (wifi, mobile, none)
 *
 */
public class JSGetNetworkTypePlugin extends BaseJSPlugin {
    @Override
    public void jsCallNative(String callbackId, String params) {
        // The params string is ignored, and the result is reported under the caller's callbackId.
        NetworkTypeObject networkType = new NetworkTypeObject(DeviceUtil.getNetworkType(getContext()));
        reportSuccess(callbackId, new Gson().toJson(networkType));
    }
}
