/*
 * Forwards a string resource lookup to CommonUtils.
 */
package com.elnolin.card.utils;

public class ResUtils {

    public static String getString(int resId) {
        return CommonUtils.getString(resId);
    }
}
