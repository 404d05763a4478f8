package com.github.lanvitec.hybridlib.bridge;

import android.content.Context;

/**
 * A native function the page calls asynchronously. The answer goes back later through one of the
 * report methods with the call's callback id; the result is a JavaScript value (JSON, or a quoted
 * string).
 */
public abstract class BaseJSPlugin {

    private JSBridge bridge;
    private String callbackId;

    void attach(JSBridge bridge) {
        this.bridge = bridge;
    }

    void call(String callbackId, String params) {
        this.callbackId = callbackId;
        jsCallNative(callbackId, params);
    }

    public abstract void jsCallNative(String callbackId, String params);

    /**
     * The callback id of the latest call.
     */
    public String getCallbackId() {
        return callbackId;
    }

    public Context getContext() {
        return bridge.getContext();
    }

    protected void reportSuccess(String callbackId) {
        reportSuccess(callbackId, null);
    }

    protected void reportSuccess(String callbackId, String result) {
        bridge.callback(callbackId, JSBridge.STATUS_SUCCESS, result);
    }

    protected void reportFail(String callbackId) {
        reportFail(callbackId, null);
    }

    protected void reportFail(String callbackId, String result) {
        bridge.callback(callbackId, JSBridge.STATUS_FAIL, result);
    }

    protected void reportCancel(String callbackId) {
        reportCancel(callbackId, null);
    }

    protected void reportCancel(String callbackId, String result) {
        bridge.callback(callbackId, JSBridge.STATUS_CANCEL, result);
    }

    protected void reportCompletion(String callbackId, String result) {
        bridge.callback(callbackId, JSBridge.STATUS_COMPLETE, result);
    }
}
