/*
 * Wraps the JDK URL codec with the charset fixed to UTF-8. If that charset were refused, the input
 * would come back unchanged rather than an exception being thrown.
 */
package com.elnolin.card.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * UTF-8 URL encoding of parameters and decoding of links.
 */
public class ParamUtils {

    public static String decodeUrl(String url) {
        try {
            // URLDecoder also turns each '+' into a space, so "a+b" decodes to "a b".
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return url;
        }
    }

    public static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Encodes the whole string as one value, so its separators are escaped too: "a=1&b=2" becomes
     * "a%3D1%26b%3D2".
     */
    public static String encodeParams(String params) {
        return encodeParam(params);
    }
}
