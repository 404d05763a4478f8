/*
 * Screen width and height in pixels, taken from DeviceUtil.
 */
package com.elnolin.card.module.base.utils;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return DeviceUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DeviceUtil.getScreenHeight(context);
    }
}
