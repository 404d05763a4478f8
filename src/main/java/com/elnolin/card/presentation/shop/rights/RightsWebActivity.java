/*
 * Shows one of three member-rights web pages in a WebView, chosen by an integer type that arrives
 * in the launching intent together with an entity id. launch() packs both values into extras and
 * onCreate reads them back. onCreate then picks the action bar title and builds the page URL from
 * a base URL in the user config store plus query parameters, before setting up the WebView and
 * loading that URL. Links followed inside the page are reloaded in the same WebView with
 * source=App added.
 */
package com.elnolin.card.presentation.shop.rights;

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
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.repository.UserConfigStore;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.utils.UrlUtils;

import java.net.URI;
import java.net.URISyntaxException;

@Route("RightsWebActivity")
@LayoutId(layoutId = R.layout.fragment_sponsor)
public class RightsWebActivity extends BaseActivity {

    /**
     * Built once in onCreate; setupWebView reads it for logging and loading.
     */
    private StringBuilder urlBuilder = new StringBuilder();

    /**
     * Starts with & so it can follow an existing query. The link handler drops that first
     * character and passes source=App on its own.
     */
    private static final String SOURCE_SUFFIX = "&source=App";
    private String title;
    private String entityId;
    /**
     * 1, 2 or 3 selects the page. It is 0 when the intent has no extras or no type.
     */
    private int type;

    @BindView(R.id.sponsor_webview)
    WebView mWebView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the branches below, since they depend on type and entityId.
        readArguments();
        UserConfigStore configStore = RepositoryFactory.createUserConfigStore();
        // Any other type leaves title null and the URL empty.
        if (type == 1) {
            title = getString(R.string.right_web_str_01);
            // For entityId 42 this gives the base URL followed by ?entity_id=42&source=App. A null
            // entityId is appended as the text null.
            urlBuilder.append(configStore.getMemberDescUrl()).append("?").append("entity_id=" + entityId).append(SOURCE_SUFFIX);
        } else if (type == 2) {
            title = getString(R.string.right_web_str_02);
            urlBuilder.append(configStore.getMemberShopPrivilegeUrl()).append("?").append("entity_id=" + entityId).append(SOURCE_SUFFIX);
        } else if (type == 3) {
            title = getString(R.string.right_web_str_03);
            final UserBean userBean = RepositoryFactory.getUserSession().getCurrentUser();
            // With no current user the customer id is empty, giving customer_id= with no value.
            String customerId = (userBean != null) ? userBean.getId() : "";
            urlBuilder.append(configStore.getMemberMyDetailUrl()).append("?")
                    .append("entity_id=" + entityId)
                    .append("&customer_id=" + customerId)
                    .append(SOURCE_SUFFIX);
        }

        // Runs after the branches because both the title and the URL must be ready by then.
        setUpViews();

    }

    private void setUpViews() {
        setupActionBar(title);
        setupWebView();
    }

    private void setupWebView() {
        mWebView.setDrawingCacheEnabled(true);
        final WebSettings settings = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // setMixedContentMode exists only from Lollipop on. Compatibility mode lets an https page
        // load some http content.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                URI uri = null;
                try {
                    uri = new URI(url);
                } catch (URISyntaxException e) {
                    Logger.d("rights", Log.getStackTraceString(e));
                }
                // Only URIs whose scheme contains http, which covers https too, are reloaded here.
                // An unparsable URL or any other scheme is still reported as handled, so the
                // WebView opens nothing for it.
                if (uri != null && uri.getScheme().contains("http")) {
                    // UrlUtils.appendQueryParam receives source=App without the leading ampersand.
                    url = UrlUtils.appendQueryParam(url, SOURCE_SUFFIX.substring(1));
                    mWebView.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

        });

        Logger.i("url: " + urlBuilder.toString());
        mWebView.loadUrl(urlBuilder.toString());

    }

    @Override
    protected void onDestroy() {
        // Loading an empty URL and then stopping halts any page still in progress before the
        // activity is torn down.
        mWebView.loadUrl("");
        mWebView.stopLoading();
        super.onDestroy();
        finish();
    }

    private static final String ENTITY_ID = "mEntityId";
    private static final String TYPE = "mType";

    /**
     * Leaves entityId null and type 0 when the intent carries no extras.
     */
    private void readArguments() {
        Bundle args = getIntent().getExtras();
        if (args != null) {
            entityId = args.getString(ENTITY_ID);
            type = args.getInt(TYPE);
        }
    }

    /**
     * A null context is ignored. The extras keys are the same constants readArguments reads, so
     * the two must change together.
     */
    public static void launch(final Context context, final String entityId, final int type) {
        if (context != null) {
            Intent intent = new Intent(context, RightsWebActivity.class);

            Bundle bundle = new Bundle();
            bundle.putString(ENTITY_ID, entityId);
            bundle.putInt(TYPE, type);

            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

}
