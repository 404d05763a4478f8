/*
 * Synchronously returns the disk-cached value stored under the page's "key" through
 * WebViewCacheManager, where JSSetDiskCachePlugin writes it.
 */
package com.elnolin.card.presentation.hybrid.jsPlugins;

import android.content.Context;

import com.github.lanvitec.hybridlib.bridge.BaseJSPluginSync;
import com.github.lanvitec.hybridlib.manager.WebViewCacheManager;
import com.elnolin.card.AppGlobals;

import org.json.JSONObject;

/**
 * 描述:获取磁盘数据
 *
 */
public class JSGetDiskCachePlugin extends BaseJSPluginSync {
    @Override
    public String jsCallNative(String params) {
        // Stays null when params is not valid JSON or the lookup throws. A missing key field is
        // looked up as the empty string.
        String value = null;
        try {
            JSONObject jsonObject = new JSONObject(params);
            String key = jsonObject.optString("key");
            Context context = AppGlobals.getApplication().getApplicationContext();
            value = WebViewCacheManager.getInstance(context).getDiskCache(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
