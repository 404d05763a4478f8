/*
 * URL-encodes text as UTF-8 for parameters: "a&b c" becomes "a%26b+c". A null input throws
 * NullPointerException.
 */
package com.elnolin.card.module.base.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class EncodeUtils {

    /**
     * URL-encodes str as UTF-8.
     */
    public static String encode(String str) {
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }
}
