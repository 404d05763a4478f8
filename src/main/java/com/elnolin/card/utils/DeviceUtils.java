/*
 * Builds a small JSON object with the device id and brand from DeviceUtil and returns it as text,
 * with Gson escaping the values.
 */
package com.elnolin.card.utils;

import android.content.Context;

import com.google.gson.JsonObject;
import com.elnolin.card.module.base.utils.DeviceUtil;

/**
 * Device description for the analytics test-device log.
 */
public class DeviceUtils {

    /** {"device_id": ..., "brand": ...} */
    public static String getDeviceInfo(Context context) {
        JsonObject info = new JsonObject();
        info.addProperty("device_id", DeviceUtil.getDeviceId(context));
        info.addProperty("brand", DeviceUtil.getDeviceBrand());
        return info.toString();
    }
}
