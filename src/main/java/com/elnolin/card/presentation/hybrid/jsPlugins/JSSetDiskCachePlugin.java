/*
 * Stores the page's "value" under its "key" in WebViewCacheManager's disk cache, where
 * JSGetDiskCachePlugin reads it back.
 */
package com.elnolin.card.presentation.hybrid.jsPlugins;

import android.content.Context;

import com.github.lanvitec.hybridlib.bridge.BaseJSPlugin;
import com.github.lanvitec.hybridlib.manager.WebViewCacheManager;
import com.elnolin.card.AppGlobals;

import org.json.JSONObject;

/**
 * 描述:存储磁盘数据
 *
 */
public class JSSetDiskCachePlugin extends BaseJSPlugin {
    /**
     * No reply is sent to the page. Invalid JSON is only logged, and a missing key or value is
     * stored as the empty string.
     */
    @Override
    public void jsCallNative(String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String key = jsonObject.optString("key");
            String value = jsonObject.optString("value");
            Context context = AppGlobals.getApplication().getApplicationContext();
            WebViewCacheManager.getInstance(context).setDiskCache(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
