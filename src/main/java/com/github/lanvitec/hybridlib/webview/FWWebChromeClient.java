/*
 * Passes page titles and loading progress from WebView callbacks to a WebChromeClientPresenter
 * bound to the same WrapperWebView, and writes page console messages to the Android log. Each
 * override then also calls the base WebChromeClient.
 */
package com.github.lanvitec.hybridlib.webview;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * @desc 自定义WebChromeClient
 */
public class FWWebChromeClient extends WebChromeClient {
    private static final String TAG = "FWWebChromeClient";

    private WebChromeClientPresenter mWebChromeClientPresenter;

    public FWWebChromeClient(WrapperWebView webView) {
        mWebChromeClientPresenter = new WebChromeClientPresenter(webView);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        mWebChromeClientPresenter.onReceivedTitle(title);
        super.onReceivedTitle(view, title);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage != null) {
            // Null messages are skipped; each log line joins the message text, its source line
            // number and its source id.
            Log.i(TAG, consoleMessage.message() + "" + " -- From line "
                    + consoleMessage.lineNumber() + " of "
                    + consoleMessage.sourceId());
        }
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress goes to the presenter before the base call, and a value of 100 or more starts
        // its dismiss animation.
        mWebChromeClientPresenter.onProgressChanged(newProgress);
        super.onProgressChanged(view, newProgress);
    }
}
