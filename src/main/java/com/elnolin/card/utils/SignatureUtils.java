/*
 * Builds request signatures as the MD5 of the input followed by a fixed salt, and 32-character
 * request ids from the current time, user id and shop id.
 */
package com.elnolin.card.utils;

import com.elnolin.card.module.base.utils.Md5Utils;

public class SignatureUtils {

    private static final String SALT = "YOUR_SIGN_SALT";

    public static String sign(String str) {
        StringBuilder signStr = new StringBuilder();
        signStr.append(str).append(SALT);
        return Md5Utils.md5(signStr.toString());
    }

    /**
     * Concatenates millis, uid and shopEntityId, then either left-pads with zeros or keeps the
     * first 32 characters; e.g. a 13-digit time, uid "42" and shop "7" give 16 characters, so 16
     * zeros are prepended.
     */
    public static String buildRequestId(String shopEntityId, String uid) {
        long now = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(now).append(uid).append(shopEntityId);
        if (builder.length() < 32) {
            builder = zeroPad(32 - builder.length()).append(builder);
        } else if (builder.length() != 32 && builder.length() > 32) {
            return builder.substring(0, 32);
        }
        return builder.toString();
    }

    private static StringBuilder zeroPad(int size) {
        StringBuilder leftZero = new StringBuilder();
        for (int i = 0; i < size; i++) {
            leftZero.append("0");
        }
        return leftZero;
    }

}
