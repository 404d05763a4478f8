package com.github.lanvitec.hybridlib.bridge;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.github.lanvitec.hybridlib.util.HybridConstant;
import com.github.lanvitec.hybridlib.webview.WrapperWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Connects the page to the registered plugins. The page sees the object "CardAppNative" with
 * callNative(name, callbackId, params) for asynchronous plugins and callNativeSync(name, params)
 * for synchronous ones. Answers arrive in the page as
 * window.cardAppCallback(callbackId, status, result) with status success, fail, cancel or
 * complete.
 */
public class JSBridge {

    static final String STATUS_SUCCESS = "success";
    static final String STATUS_FAIL = "fail";
    static final String STATUS_CANCEL = "cancel";
    static final String STATUS_COMPLETE = "complete";

    private final WrapperWebView webView;
    private final Map<String, Object> plugins = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JSBridge(WrapperWebView webView) {
        this.webView = webView;
        webView.getWebView().addJavascriptInterface(this, HybridConstant.HYBRID_BRIDGE_NAME);
    }

    public void registerJSPlugin(String name, BaseJSPlugin plugin) {
        plugin.attach(this);
        plugins.put(name, plugin);
    }

    public void registerJSPlugin(String name, BaseJSPluginSync plugin) {
        plugins.put(name, plugin);
    }

    public Object getJSPlugin(String name) {
        return plugins.get(name);
    }

    /** The activity the pooled view is attached to, not its MutableContextWrapper. */
    Context getContext() {
        Context context = webView.getContext();
        return context instanceof MutableContextWrapper ? ((MutableContextWrapper) context).getBaseContext() : context;
    }

    /**
     * Runs the plugin on the main thread; unknown names are answered with fail.
     */
    @JavascriptInterface
    public void callNative(final String name, final String callbackId, final String params) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Object plugin = plugins.get(name);
                if (plugin instanceof BaseJSPlugin) {
                    ((BaseJSPlugin) plugin).call(callbackId, params);
                } else {
                    callback(callbackId, STATUS_FAIL, null);
                }
            }
        });
    }

    /**
     * @return the plugin's answer, null for an unknown name
     */
    @JavascriptInterface
    public String callNativeSync(String name, String params) {
        Object plugin = plugins.get(name);
        return plugin instanceof BaseJSPluginSync ? ((BaseJSPluginSync) plugin).jsCallNative(params) : null;
    }

    void callback(final String callbackId, final String status, final String result) {
        final String script = "window.cardAppCallback && window.cardAppCallback('" + callbackId + "','" + status
                + "'," + (result == null ? "null" : result) + ")";
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                webView.getWebView().evaluateJavascript(script, null);
            }
        });
    }
}
