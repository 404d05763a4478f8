/*
 * Wraps Android Base64. Decoding accepts DEFAULT input, line breaks included. Encoding emits a
 * single unwrapped line, and encodeString encodes UTF-8 bytes: "hi" becomes "aGk=".
 */
package com.elnolin.card.module.base.utils;

import android.util.Base64;

import java.nio.charset.Charset;

public class Base64Util {

    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String encodeString(String str) {
        return encode(str.getBytes(Charset.forName("UTF-8")));
    }
}
