/*
 * Shows a web page inside an activity, with the page address and action-bar title passed in as
 * intent extras by the static start method. onCreate reads those extras first, then sets the
 * title, configures the WebView and loads the address if one was given. Each later navigation is
 * caught by the WebViewClient. Addresses whose scheme contains "http" are reloaded in the same
 * view with a source=App query parameter added, and every other address is swallowed. onDestroy
 * stops loading before the activity is torn down.
 */
package com.elnolin.card.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.utils.UrlUtils;

import java.net.URI;
import java.net.URISyntaxException;

@Route("CardWebActivity")
@LayoutId(layoutId = R.layout.activity_card_web)
public class NewCardWebView extends BaseActivity {

    private static final String URL_KEY = "URL";
    private static final String TITLE_KEY = "TITLE";
    /**
     * The leading "&" is cut off before use, so "&source=App".substring(1) yields "source=App",
     * which is handed to UrlUtils.appendQueryParam.
     */
    private static final String SOURCE_SUFFIX = "&source=App";


    /**
     * Assigned by NewCardWebView_ViewBinding, which looks up the card_webview id.
     */
    @BindView(R.id.card_webview)
    WebView mWebView;

    private String title;
    private String url;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs before initView because setupActionBar and setupWebView read the title and url
        // fields it fills.
        readArguments();
        initView();
    }

    private void initView() {

        setupActionBar(title);

        setupWebView();
    }

    private void setupWebView() {

        mWebView.setDrawingCacheEnabled(true);
        WebSettings webSettings = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadWithOverviewMode(true);
        // JavaScript and DOM storage are on, so pages that use scripts or localStorage can run in
        // this view.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // setMixedContentMode exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String newurl) {
                // If parsing fails, the error is logged and uri stays null, so the address is not
                // loaded but is still reported as handled.
                URI uri = null;
                try {
                    uri = new URI(newurl);
                } catch (URISyntaxException e) {
                    Logger.d("rights", Log.getStackTraceString(e));
                }
                //替换成自身的跳转方式
                if (uri != null && uri.getScheme().contains("http")) {
                    // reload inside this view, tagged with the app source parameter
                    newurl = UrlUtils.appendQueryParam(newurl, SOURCE_SUFFIX.substring(1));
                    mWebView.loadUrl(newurl);
                }
                // Returning true in every case stops the WebView from loading the address itself,
                // so only addresses reloaded above are ever shown.
                return true;
            }

            @Override
            public void onPageFinished(WebView webview, String url) {
                super.onPageFinished(webview, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        Logger.i("url: " + url);
        // url stays null when the intent had no extras, so nothing is loaded; if extras exist but
        // lack the key, url is the empty default and still gets loaded.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {

        mWebView.loadUrl("");
        mWebView.stopLoading();

        super.onDestroy();

        finish();
    }

    private void readArguments() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString(URL_KEY, "");
            // Both keys fall back to "" when missing from a non-null bundle.
            title = extras.getString(TITLE_KEY, "");
        }
    }

    /**
     * A null context is ignored silently and no activity starts.
     */
    public static void start(Context context, String url, String title) {
        if (context != null) {
            Intent intent = new Intent(context, NewCardWebView.class);

            Bundle bundle = new Bundle();
            bundle.putString(URL_KEY, url);
            bundle.putString(TITLE_KEY, title);

            intent.putExtras(bundle);

            context.startActivity(intent);
        }
    }
}
