/*
 * Carries a WeChat pay error code; WebActivity serializes it with Gson for page callbacks.
 */
package com.elnolin.library.hybrid.bridge.bean;

public class WeChatPayObject {

    private int errorCode;

    public WeChatPayObject(int errorCode) {
        this.errorCode = errorCode;
    }

}
