/*
 * A vertical layout that stacks a title bar, a horizontal progress bar and a WebView filling the
 * remaining height. The WebView has JavaScript and DOM storage on, and its chrome client is an
 * FWWebChromeClient bound to this wrapper. setWebViewClient installs a fresh FWWebViewClient that
 * wraps the business client and receives the white-list flag. bindNewContext only has an effect
 * when the view was built on a MutableContextWrapper, as WebViewPool builds it.
 */
package com.github.lanvitec.hybridlib.webview;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.github.lanvitec.hybridlib.util.HybridConstant;

/**
 * A WebView with its own title bar (showing the page title) and a loading progress bar. Built
 * on a MutableContextWrapper so a pooled instance can be moved to the next activity.
 */
public class WrapperWebView extends LinearLayout {

    private final TextView titleView;
    private final ProgressBar progressBar;
    private final WebView webView;
    /**
     * Null until setWebViewClient runs, and replaced on each call to it.
     */
    private FWWebViewClient webViewClient;
    /**
     * Stored here so that a client created later by setWebViewClient receives a flag set earlier.
     * setIsWhiteList and setWebViewClient therefore work in either order.
     */
    private boolean isWhiteList;

    public WrapperWebView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 12 dp in pixels, truncated: for example, 36 at density 3.0.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        titleView.setPadding(padding, padding, padding, padding);
        // The horizontal style gives a bar rather than a spinner, and a maximum of 100 means
        // progress is set in percent.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        webView = new WebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new FWWebChromeClient(this));
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 gives the WebView all the height left after the title and
        // the progress bar.
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public WebView getWebView() {
        return webView;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setActionBarColor(int color) {
        titleView.setBackgroundColor(color);
    }

    /**
     * Moves the views to another context (the activity now showing them).
     */
    public void bindNewContext(Context context) {
        // On a plain Context nothing changes, so a view that was not built on a wrapper keeps its
        // first context.
        if (getContext() instanceof MutableContextWrapper) {
            ((MutableContextWrapper) getContext()).setBaseContext(context);
        }
    }

    public void setIsWhiteList(boolean isWhiteList) {
        this.isWhiteList = isWhiteList;
        if (webViewClient != null) {
            webViewClient.setIsWhiteList(isWhiteList);
        }
    }

    /**
     * Appends " appPrefix/versionCode hybridhost/language" to the default user agent.
     */
    public void setUserAgent(String appPrefix, int versionCode, String language) {
        WebSettings settings = webView.getSettings();
        // For example, appPrefix "card" with versionCode 42 adds " card/42" after the default
        // agent, followed by USER_AGENT_LAN and the language.
        settings.setUserAgentString(WebSettings.getDefaultUserAgent(getContext()) + " " + appPrefix + "/"
                + versionCode + HybridConstant.USER_AGENT_LAN + language);
    }

    /**
     * The business client decides url overriding and hears page start and finish.
     */
    public void setWebViewClient(IWebViewClient client) {
        // Each call builds a new client. Passing null still installs one, and the presenter then
        // drops page events because it has no business client.
        webViewClient = new FWWebViewClient(this);
        webViewClient.setBizWebViewClient(client);
        webViewClient.setIsWhiteList(isWhiteList);
        webView.setWebViewClient(webViewClient);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }
}
