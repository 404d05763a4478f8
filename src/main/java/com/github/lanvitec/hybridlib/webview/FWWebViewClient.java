/*
 * Routes WebView navigation events through a WebViewClientPresenter and an optional business
 * IWebViewClient. setBizWebViewClient stores the business client here and also passes it to the
 * presenter. Until one is set, URL overrides fall back to the base WebViewClient. Resource
 * requests go to the presenter first, and page start and finish are reported to it before the base
 * callbacks run.
 */
package com.github.lanvitec.hybridlib.webview;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * @desc 自定义WebViewClient。
 */
public class FWWebViewClient extends WebViewClient {
    private WebViewClientPresenter mWebViewClientPresenter;
    private IWebViewClient mBizWebViewClient;

    public FWWebViewClient(WrapperWebView webView) {
        mWebViewClientPresenter = new WebViewClientPresenter(webView);
    }

    public void setBizWebViewClient(IWebViewClient webViewClient) {
        mBizWebViewClient = webViewClient;
        mWebViewClientPresenter.setBizWebViewClient(webViewClient);
    }

    public void setIsWhiteList(boolean isWhiteList) {
        mWebViewClientPresenter.setIsWhiteList(isWhiteList);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return mBizWebViewClient != null
                ? mBizWebViewClient.shouldOverrideUrlLoading(view, url)
                : super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebResourceResponse result = null;
        if (request != null) {
            // The presenter is asked only on Lollipop and later, where the request's URL, method
            // and headers are read; on older levels the result stays null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                result = mWebViewClientPresenter.shouldInterceptRequest(request.getUrl(), request.getMethod(), request.getRequestHeaders());
            }
            // A null result means the presenter did not intercept the request, so the base class
            // handles it.
            if (result != null) {
                return result;
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mWebViewClientPresenter.onPageStarted(url, favicon);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        mWebViewClientPresenter.onPageFinished(url);
        super.onPageFinished(view, url);
    }
}
