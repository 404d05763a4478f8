/*
 * Keeps at most two spare WrapperWebViews for reuse across screens. getWebView hands out the most
 * recently returned spare, or builds a new one on a MutableContextWrapper over the application
 * context. resetWebView detaches a view and unloads its page, bridge and client. It then rebinds
 * the view to the application context and returns it to the idle list if there is room. Both
 * methods are synchronized on the one shared instance.
 */
package com.github.lanvitec.hybridlib.webview;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elnolin.card.module.base.ContextHolder;
import com.github.lanvitec.hybridlib.util.HybridConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Reuses WrapperWebViews between web screens: a returned view is cleared and kept (up to
 * MAX_IDLE) on the application context.
 */
public class WebViewPool {

    private static final int MAX_IDLE = 2;
    private static WebViewPool sInstance;

    private final List<WrapperWebView> idle = new ArrayList<>();

    public static synchronized WebViewPool getInstance() {
        if (sInstance == null) {
            sInstance = new WebViewPool();
        }
        return sInstance;
    }

    public synchronized WrapperWebView getWebView() {
        if (!idle.isEmpty()) {
            // Removing from the end means the view returned last is reused first.
            return idle.remove(idle.size() - 1);
        }
        // The wrapper lets bindNewContext swap the base context later without rebuilding the
        // views.
        return new WrapperWebView(new MutableContextWrapper(ContextHolder.getContext()));
    }

    public synchronized void resetWebView(WrapperWebView webView) {
        if (webView == null) {
            return;
        }
        // A view that is still attached stays in the old screen's layout and cannot be added to a
        // new parent.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.getWebView().stopLoading();
        webView.getWebView().removeJavascriptInterface(HybridConstant.HYBRID_BRIDGE_NAME);
        webView.loadUrl("about:blank");
        webView.getWebView().clearHistory();
        webView.setTitle(null);
        // Drops the old screen's client, which holds that activity.
        webView.setWebViewClient(null);
        // History is cleared once the blank page has actually committed.
        webView.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if ("about:blank".equals(url)) {
                    view.clearHistory();
                }
            }
        });
        // After rebinding, an idle view refers to the application context and not to the screen
        // that used it.
        Context app = ContextHolder.getContext();
        webView.bindNewContext(app);
        // A view is not added when two are already idle or when it is already in the list. It has
        // still been cleared and rebound either way.
        if (idle.size() < MAX_IDLE && !idle.contains(webView)) {
            idle.add(webView);
        }
    }
}
