/*
 * Puts the page's "value" under its "key" in the in-memory AppGlobals.cache for
 * JSGetMemoryCachePlugin to read.
 */
package com.elnolin.card.presentation.hybrid.jsPlugins;

import com.github.lanvitec.hybridlib.bridge.BaseJSPlugin;
import com.elnolin.card.AppGlobals;

import org.json.JSONObject;

/**
 * 描述:存储内存数据
 *
 */
public class JSSetMemoryCachePlugin extends BaseJSPlugin {
    /**
     * Sends no reply. Missing fields become empty strings, and invalid JSON is only logged.
     */
    @Override
    public void jsCallNative(String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String key = jsonObject.optString("key");
            String value = jsonObject.optString("value");
            AppGlobals.cache.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
