/*
 * Reports whether the device runs Android 6.0 (API level 23) or newer.
 */
package com.elnolin.card.library.permission;

import android.os.Build;

public class Utils {

    public static boolean isOverMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
