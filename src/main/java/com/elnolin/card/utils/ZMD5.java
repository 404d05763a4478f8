package com.elnolin.card.utils;

import com.elnolin.card.module.base.utils.Md5Utils;
import com.orhanobut.logger.Logger;

/**
 * MD5加密工具
 */
public class ZMD5 {

    /**
     * 默认加密
     *
     * @param signStr 加密字符串
     * @return 加密后的字符串
     */
    public String encode(String signStr) {
        // Plain MD5 (lower-case hex) in Java.
        return Md5Utils.md5(signStr);
    }

    /**
     * 添加盐加密
     *
     * @param signStr 加密字符串
     * @return 加密后的字符串
     */
    public native String encodeSalt(String signStr);

    static {
        // A load failure is only logged, so the class still initializes. Calling encodeSalt
        // afterwards throws UnsatisfiedLinkError.
        try {
            System.loadLibrary("elnolin-utils");
        } catch (Error e) {
            Logger.e(e.getMessage());
        }

    }
}
