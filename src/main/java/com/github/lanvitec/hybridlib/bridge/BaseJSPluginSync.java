package com.github.lanvitec.hybridlib.bridge;

/**
 * A native function whose answer the page gets as the call's return value.
 */
public abstract class BaseJSPluginSync {

    public abstract String jsCallNative(String params);
}
