/*
 * Reports whether an app with the given package name is installed, by passing the question to
 * DeviceUtil.
 */
package com.elnolin.card.utils;

import android.content.Context;

import com.elnolin.card.module.base.utils.DeviceUtil;

public class AndroidUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        return DeviceUtil.isPackageInstalled(context, packageName);
    }
}
