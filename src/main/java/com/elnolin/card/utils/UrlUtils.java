package com.elnolin.card.utils;

/**
 * URL text helpers of the sponsor page.
 */
public class UrlUtils {

    public static String decode(String url) {
        return ParamUtils.decodeUrl(url);
    }

    /**
     * Adds a "key=value" query parameter before any #fragment, after "?" when the URL has no query
     * yet and after "&" when it has one.
     */
    public static String appendQueryParam(String url, String param) {
        int hash = url.indexOf('#');
        String base = hash < 0 ? url : url.substring(0, hash);
        return base + (base.indexOf('?') < 0 ? "?" : "&") + param + (hash < 0 ? "" : url.substring(hash));
    }
}
