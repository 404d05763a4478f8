/*
 * Synchronously returns the value stored under the page's "key" in the in-memory AppGlobals.cache,
 * which JSSetMemoryCachePlugin fills.
 */
package com.elnolin.card.presentation.hybrid.jsPlugins;

import com.github.lanvitec.hybridlib.bridge.BaseJSPluginSync;
import com.elnolin.card.AppGlobals;

import org.json.JSONObject;

/**
 * 描述:获取内存数据
 *
 */
public class JSGetMemoryCachePlugin extends BaseJSPluginSync {
    @Override
    public String jsCallNative(String params) {
        // Null when params is not valid JSON. A missing key field is looked up as the empty
        // string.
        String value = null;
        try {
            JSONObject jsonObject = new JSONObject(params);
            String key = jsonObject.optString("key");
            value = AppGlobals.cache.get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
