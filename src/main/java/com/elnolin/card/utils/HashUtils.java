/*
 * Hashes a string by appending a fixed salt, taking SHA-256 as lowercase hex and passing that
 * through EncryptUtils.encrypt. The hex digest is always two characters per byte, so SHA-256 gives
 * 64 characters.
 */
package com.elnolin.card.utils;

import android.util.Log;

import com.orhanobut.logger.Logger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 *
 * 加密工具，加密使用函数有两个部分组成，1.是hash算法，2.是加盐
 *
 */
public class HashUtils {

    private static final String SALT = "SALT_PLACEHOLDER";

    /**
     * The salt goes after the value, before hashing.
     */
    public static String hashWithSalt(String value) {
        return com.elnolin.card.module.base.utils.EncryptUtils.encrypt(sha256(value + SALT));
    }

    private static String hash(String method, String value) {
        MessageDigest md = null;
        String result = null;
        try {
            md = MessageDigest.getInstance(method);
            // getBytes uses the platform default charset. If the algorithm is unavailable, the
            // error is logged and null is returned.
            result = toHex(md.digest(value.getBytes()));
        } catch (NoSuchAlgorithmException e) {
            Logger.e(Log.getStackTraceString(e));
        }
        return result;
    }

    private static String toHex(byte bytes[]) {
        StringBuffer retString = new StringBuffer();
        for (int i = 0; i < bytes.length; ++i) {
            retString.append(byteToHex(bytes[i]));
        }
        return retString.toString();
    }

    private static String sha256(String s) {
        return hash("SHA-256", s);
    }

    private static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4",
            "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    private static String byteToHex(byte b) {
        // Maps the signed byte to 0..255: -1 becomes 255 and gives "ff", and 10 gives "0a".
        int n = b;
        if (n < 0) {
            n = 256 + n;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    public static void main(String[] args) {
        System.out.println(HashUtils.hashWithSalt(com.elnolin.card.module.base.utils.EncryptUtils.encrypt("123")));
    }
}
