package com.elnolin.card.utils;

public class ResUtils {

    public static String getString4(int resId) {
        return CommonUtils.getString(resId);
    }
}
