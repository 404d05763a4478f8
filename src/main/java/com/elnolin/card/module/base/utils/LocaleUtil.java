package com.elnolin.card.module.base.utils;

import com.elnolin.card.module.base.data.AppConfig;

import java.util.Locale;

/**
 * 语言：0 跟随系统，1 简体中文，2 繁体中文，3 英文
 */
public class LocaleUtil {

    /**
     * Codes outside 1 to 3, including 0, fall back to the device default locale.
     */
    public static Locale getLocale(int language) {
        switch (language) {
            case 1:
                return Locale.SIMPLIFIED_CHINESE;
            case 2:
                return Locale.TRADITIONAL_CHINESE;
            case 3:
                return Locale.US;
            default:
                return Locale.getDefault();
        }
    }

    /**
     * The saved language as "zh_CN".
     */
    public static String getLocaleWithUnderscore() {
        Locale locale = getLocale(AppConfig.getLanguage());
        // Saved code 3 gives Locale.US, hence "en_US". A default locale without a country yields
        // "en_" here and "en-" from getLanguage.
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    /**
     * The saved language as "zh-CN".
     */
    public static String getLanguage() {
        Locale locale = getLocale(AppConfig.getLanguage());
        return locale.getLanguage() + "-" + locale.getCountry();
    }
}
