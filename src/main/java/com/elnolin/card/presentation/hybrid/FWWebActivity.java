/*
 * Hosts a pooled WrapperWebView, routed as HybridWebActivity, that loads the url from its intent
 * and exposes native features to the page through JSBridge plugins keyed by name. onCreate reads
 * the intent extras, syncs cookies for whitelisted pages, builds the web view and plugins, and
 * registers two broadcast receivers. Activity results, permission grants and the WeChat pay
 * broadcast are forwarded to the matching plugin by looking it up under its key. onDestroy
 * detaches the web view, hands it to the pool's reset, and unregisters the receivers.
 */
package com.elnolin.card.presentation.hybrid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.github.lanvitec.hybridlib.bridge.JSBridge;
import com.github.lanvitec.hybridlib.webview.WebViewPool;
import com.github.lanvitec.hybridlib.webview.WrapperWebView;
import com.elnolin.card.R;
import com.elnolin.card.library.permission.MPermissions;
import com.elnolin.card.library.permission.annotation.PermissionGrant;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.presentation.hybrid.jsPlugins.JSAppLanguagePlugin;
import com.elnolin.card.presentation.hybrid.jsPlugins.JSChooseImagePlugin;
import com.elnolin.card.presentation.hybrid.jsPlugins.JSGetDiskCachePlugin;
import com.elnolin.card.presentation.hybrid.jsPlugins.JSGetLocationPlugin;
import com.elnolin.card.presentation.hybrid.jsPlugins.JSGetMemoryCachePlugin;
import com.elnolin.card.presentation.hybrid.jsPlugins.JSGetNetworkTypePlugin;
import com.elnolin.card.presentation.hybrid.jsPlugins.JSGetQrCodePlugin;
import com.elnolin.card.presentation.hybrid.jsPlugins.JSPayByWechatPlugin;
import com.elnolin.card.presentation.hybrid.jsPlugins.JSSetDiskCachePlugin;
import com.elnolin.card.presentation.hybrid.jsPlugins.JSSetMemoryCachePlugin;
import com.elnolin.card.presentation.hybrid.jsPlugins.JSSharePlugin;
import com.elnolin.card.presentation.hybrid.jsPlugins.JSTokenFailedPlugin;
import com.elnolin.card.utils.CookieSyncUtils;
import com.elnolin.card.utils.InternationalUtils;

import java.util.ArrayList;

@LayoutId(layoutId = R.layout.activity_web)
@Route("HybridWebActivity")
public class FWWebActivity extends BaseActivity {

    public static final String URI_WEB_ACTIVITY = "HybridWebActivity";
    /**
     * Broadcasting this action finishes each instance that is past onCreate and not yet destroyed,
     * since each one registers mCloseBroadcastReceiver for it.
     */
    public static final String RECEIVER_CLOSE_ACTION = "com.elnolin.library.hybrid.CLOSE_WEB_ACTIVITY";
    /**
     * Broadcast whose intent is handed to the payByWechat plugin's onWXPayFinish.
     */
    public static final String RECEIVER_FINISH_WECHAT_PAY = "com.elnolin.library.hybrid.FINISH_WECHAT_PAY";
    public static final String USER_AGENT_APP_PREFIX = "cardapp.client.android";

    public static final String INTENT_KEY_URL = "url";
    /**
     * The extra this names gates cookie syncing and is passed to WrapperWebView.setIsWhiteList; a
     * missing extra means false.
     */
    public static final String INTENT_KEY_OUR_ADDRESS_FLAG = "isWhiteList";
    public static final String INTENT_KEY_COOKIE = "cookie";
    public static final String INTENT_KEY_LANGUAGE = "language";
    public static final String INTENT_KEY_IS_RULE = "is_rule";

    /**
     * Plugin names used both for registration in initView and for the lookups that cast the plugin
     * back, so each key must stay paired with its plugin class or those casts fail.
     */
    private static final String JS_PLUGIN_CHOOSE_IMAGE = "chooseImage";
    private static final String JS_PLUGIN_GET_LOCATION = "getLocation";
    private static final String JS_PLUGIN_APP_LANGUAGE = "appLanguage";
    private static final String JS_PLUGIN_SHARE = "share";
    private static final String JS_PLUGIN_NETWORK_TYPE = "getNetworkType";
    private static final String JS_PLUGIN_GET_QRCODE = "getQrCode";
    private static final String JS_PLUGIN_PAY_BY_WECHAT = "payByWechat";
    private static final String JS_PLUGIN_SET_DISK_CACHE = "setDiskCache";
    private static final String JS_PLUGIN_GET_DISK_CACHE = "getDiskCache";
    private static final String JS_PLUGIN_SET_MEMORY_CACHE = "setMemoryCache";
    private static final String JS_PLUGIN_GET_MEMORY_CACHE = "getMemoryCache";
    private static final String JS_PLUGIN_TOKEN_FAILED = "tokenFailed";

    @BindView(R.id.webview_container)
    FrameLayout mWebViewContainer;

    private boolean mIsWhiteList;
    private String mWebUrl;
    /**
     * Cookie strings from the intent, applied only when mIsWhiteList is true.
     */
    private ArrayList<String> mCookie;
    private String mLanguage;
    private WrapperWebView mWrapperWebView;
    private JSBridge mJSBridge;
    /**
     * Defaults to true when the extra is absent, and is forwarded to FWWebViewClient.setIsRule.
     */
    private boolean mIsRule;

    BroadcastReceiver mCloseBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Looks up the plugin on each broadcast, so it depends on the mJSBridge built in initView.
     */
    private BroadcastReceiver mWXPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            JSPayByWechatPlugin plugin = (JSPayByWechatPlugin) mJSBridge.getJSPlugin(JS_PLUGIN_PAY_BY_WECHAT);
            plugin.onWXPayFinish(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: the extras feed cookie syncing and the web view, and the receivers are
        // registered last, after mJSBridge exists for mWXPayReceiver to use.
        initArgs();

        initCookies();

        initView();

        registerBroadcastReceiver();
    }

    private void initArgs() {
        mWebUrl = getIntent().getStringExtra(INTENT_KEY_URL);
        mIsWhiteList = getIntent().getBooleanExtra(INTENT_KEY_OUR_ADDRESS_FLAG, false);
        mCookie = getIntent().getStringArrayListExtra(INTENT_KEY_COOKIE);
        mLanguage = getIntent().getStringExtra(INTENT_KEY_LANGUAGE);
        mIsRule = getIntent().getBooleanExtra(INTENT_KEY_IS_RULE, true);

        // An empty or missing language falls back to the device locale code, which then also
        // reaches the user agent and the appLanguage plugin.
        if (TextUtils.isEmpty(mLanguage)) {
            mLanguage = InternationalUtils.getLocaleCode();
        }

        if (TextUtils.isEmpty(mWebUrl)) {
            finish();
        }
    }

    private void initCookies() {
        if (mIsWhiteList) {
            CookieSyncUtils.syncCookies(this, mCookie);
        }
    }

    private void initView() {
        // The web view comes from a shared pool, so it is rebound to this activity with
        // bindNewContext here and must be detached and reset in onDestroy.
        mWrapperWebView = WebViewPool.getInstance().getWebView();
        mWrapperWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mWrapperWebView.bindNewContext(this);
        mWrapperWebView.setActionBarColor(getResources().getColor(R.color.module_base_action_bar_bg));

        mWebViewContainer.addView(mWrapperWebView);

        mWrapperWebView.setIsWhiteList(mIsWhiteList);
        // The user agent is built from the app prefix, a fixed number and the resolved language.
        mWrapperWebView.setUserAgent(USER_AGENT_APP_PREFIX, 60270, mLanguage);
        FWWebViewClient webViewClient = new FWWebViewClient(this);
        webViewClient.setIsRule(mIsRule);
        mWrapperWebView.setWebViewClient(webViewClient);

        // Every plugin is registered before loadUrl, so all of them are in place before the page
        // starts loading.
        mJSBridge = new JSBridge(mWrapperWebView);
        mJSBridge.registerJSPlugin(JS_PLUGIN_CHOOSE_IMAGE, new JSChooseImagePlugin());
        mJSBridge.registerJSPlugin(JS_PLUGIN_GET_LOCATION, new JSGetLocationPlugin());
        mJSBridge.registerJSPlugin(JS_PLUGIN_APP_LANGUAGE, new JSAppLanguagePlugin(mLanguage));
        mJSBridge.registerJSPlugin(JS_PLUGIN_SHARE, new JSSharePlugin());
        mJSBridge.registerJSPlugin(JS_PLUGIN_NETWORK_TYPE, new JSGetNetworkTypePlugin());
        mJSBridge.registerJSPlugin(JS_PLUGIN_GET_QRCODE, new JSGetQrCodePlugin());
        mJSBridge.registerJSPlugin(JS_PLUGIN_PAY_BY_WECHAT, new JSPayByWechatPlugin());
        mJSBridge.registerJSPlugin(JS_PLUGIN_SET_DISK_CACHE, new JSSetDiskCachePlugin());
        mJSBridge.registerJSPlugin(JS_PLUGIN_GET_DISK_CACHE, new JSGetDiskCachePlugin());
        mJSBridge.registerJSPlugin(JS_PLUGIN_SET_MEMORY_CACHE, new JSSetMemoryCachePlugin());
        mJSBridge.registerJSPlugin(JS_PLUGIN_GET_MEMORY_CACHE, new JSGetMemoryCachePlugin());
        mJSBridge.registerJSPlugin(JS_PLUGIN_TOKEN_FAILED, new JSTokenFailedPlugin());

        mWrapperWebView.loadUrl(mWebUrl);
    }

    private void registerBroadcastReceiver() {
        IntentFilter closeFilter = new IntentFilter(RECEIVER_CLOSE_ACTION);
        registerReceiver(mCloseBroadcastReceiver, closeFilter);

        IntentFilter wxFilter = new IntentFilter(RECEIVER_FINISH_WECHAT_PAY);
        registerReceiver(mWXPayReceiver, wxFilter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 2 and 1 pass only the data intent to the chooseImage and getQrCode
        // plugins, whatever the resultCode; other codes are ignored here.
        switch (requestCode) {
            case 2:
                JSChooseImagePlugin chooseImagePlugin = (JSChooseImagePlugin) mJSBridge.getJSPlugin(JS_PLUGIN_CHOOSE_IMAGE);
                chooseImagePlugin.onActivityResult(data);
                break;
            case 1:
                JSGetQrCodePlugin getQrCodePlugin = (JSGetQrCodePlugin) mJSBridge.getJSPlugin(JS_PLUGIN_GET_QRCODE);
                getQrCodePlugin.onActivityResult(data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the activity only when the web view has
        // nothing to go back to.
        if (null != mWrapperWebView && mWrapperWebView.canGoBack()) {
            mWrapperWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The pooled web view is detached from the container before the reset, because a view can
        // have only one parent when it is reused elsewhere.
        mWebViewContainer.removeAllViews();
        WebViewPool.getInstance().resetWebView(mWrapperWebView);
        if (null != mCloseBroadcastReceiver) {
            unregisterReceiver(mCloseBroadcastReceiver);
        }
        if (null != mWXPayReceiver) {
            unregisterReceiver(mWXPayReceiver);
        }

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * The 5 here and case 5 in FWWebActivity$$PermissionProxy.grant must agree, since that proxy
     * calls this method; the same holds for 3 below.
     */
    @PermissionGrant(5)
    void onCameraPermissionGranted() {
        JSGetQrCodePlugin plugin = (JSGetQrCodePlugin) mJSBridge.getJSPlugin(JS_PLUGIN_GET_QRCODE);
        plugin.onCameraPermissionGranted();
    }

    @PermissionGrant(3)
    void onLocationPermissionGranted() {
        JSGetLocationPlugin plugin = (JSGetLocationPlugin) mJSBridge.getJSPlugin(JS_PLUGIN_GET_LOCATION);
        plugin.onLocationPermissionGranted();
    }

}
