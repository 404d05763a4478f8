/*
 * Hashes content by passing it straight to Md5Utils.md5.
 */
package com.elnolin.card.module.base.utils;

public class EncryptUtils {

    public static String encrypt(String content) {
        return Md5Utils.md5(content);
    }
}
