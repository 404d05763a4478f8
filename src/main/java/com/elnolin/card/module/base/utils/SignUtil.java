/*
 * Builds a request signature from parallel key and value arrays.
 */
package com.elnolin.card.module.base.utils;

import android.app.Application;

import com.elnolin.card.module.base.constants.AppConfig;

import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名：按参数名排序拼接 key+value，加上 app secret 后取 MD5
 */
public class SignUtil {

    public static String getSignature(Application app, String[] keys, String[] values) {
        Map<String, String> sorted = new TreeMap<>();
        for (int i = 0; i < keys.length; i++) {
            // A repeated key keeps its last value; values must have at least as many entries as
            // keys.
            sorted.put(keys[i], values[i]);
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            builder.append(entry.getKey()).append(entry.getValue());
        }
        // Keys {b, a} with values {2, 1} hash "a1b2" followed by the app secret.
        return Md5Utils.md5(builder.append(AppConfig.getAppSecret()).toString());
    }
}
