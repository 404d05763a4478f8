package com.elnolin.card.utils;

/**
 * URL text helpers of the sponsor page.
 */
public class UrlUtils {

    public static String decode(String url) {
        return ParamUtils.decodeUrl(url);
    }
}
