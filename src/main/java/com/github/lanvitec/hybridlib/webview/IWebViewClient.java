package com.github.lanvitec.hybridlib.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.google.gson.JsonObject;

/**
 * Business hooks set through FWWebViewClient.setBizWebViewClient. When set, its
 * shouldOverrideUrlLoading result replaces the default URL handling.
 */
public interface IWebViewClient {
    /*
    * return whether the intercept request request url for requestNetwork
    */
    boolean interceptRequestNetworkResult(final JsonObject resultJson);

    /**
     * Notify the host application that a page has finished loading.
     */
    void onPageFinished(String url);


    /**
     * Receives the page URL and bitmap when a page starts loading.
     */
    void onPageStarted(String url, Bitmap bitmap);

    /**
     * Give the host application a chance to take control when a URL is about
     * to be loaded in the current WebView. Return value should be true if the
     * host application wants to leave the current WebView and handle the URL
     * itself, otherwise return false.
     */
    boolean shouldOverrideUrlLoading(WebView view, String url);


}
