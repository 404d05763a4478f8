/*
 * Hosts a web page in a hybrid web view, and onCreate sets it up from intent extras in this order:
 * initData, initViews, configureWebView, then load. initData must run first because it builds the
 * executor that configureWebView passes to the web view client, and it registers the two broadcast
 * receivers. initViews must run before configureWebView because it creates webViewHelper. Results
 * from other activities, permission grants and WeChat pay broadcasts are all passed to the page's
 * CardAppObject when one exists. onDestroy unregisters the receivers, stops the executor, then
 * detaches and destroys the web view.
 */
package com.elnolin.library.hybrid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;
import com.elnolin.card.library.permission.MPermissions;
import com.elnolin.card.library.permission.annotation.PermissionGrant;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.AppConfig;
import com.elnolin.library.hybrid.bridge.CardAppObject;
import com.elnolin.library.hybrid.bridge.bean.WeChatPayObject;
import com.elnolin.library.hybrid.util.HybridLogger;
import com.elnolin.library.hybrid.util.HybridUtils;
import com.elnolin.library.hybrid.webview.HybridWebView;
import com.elnolin.library.hybrid.webview.WebViewFactory;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 用来展示网页的Activity。
 */
@Route("HybridWebActivity")
public class WebActivity extends AppCompatActivity {

  /**
   * Intent extra keys read by initData, so anything that launches this screen must use these
   * names.
   */
  public static final String URL_EXTRA = "url";
  public static final String IS_LICH_KING_LIST_EXTRA = "isLichKingList";
  public static final String VERSION_CODE_EXTRA = "versionCode";
  public static final String COOKIE_EXTRA = "cookie";
  public static final String TAG = "HybridWebActivity";
  public static final String LANGUAGE_EXTRA = "language";
  /**
   * The same codes appear in WebActivity$$PermissionProxy, which maps 3 to requestLocationSuccess
   * and 5 to requestCameraSuccess.
   */
  public static final int LOCATION_PERMISSION_REQUEST_CODE = 3;
  public static final int CAMERA_PERMISSION_REQUEST_CODE = 5;
  /**
   * A pool of two threads, passed to the web view client, then shut down and set to null in
   * onDestroy.
   */
  private ExecutorService executor;
  /**
   * When true, cookies from the intent are synced for the URL before it loads; the flag is also
   * passed to the web view settings and client.
   */
  private boolean lichKingList;
  private HybridWebView webViewHelper;
  private String url;
  private TextView titleTextView;
  private ProgressBar progressBar;
  private boolean sdCardMounted;
  /**
   * Falls back to AppConfig.getVersionCode() when the intent has no versionCode extra.
   */
  public int versionCode;
  private String language;
  private ArrayList<String> cookies;

  //收到关闭广播时结束页面
  BroadcastReceiver closeReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      finish();
    }
  };

  /**
   * Turns the WeChat pay result broadcast into a page callback. errCode 0 reports success, -2
   * reports cancel, and any other value reports fail, each with the code serialized as JSON. For
   * example, errCode -1 sends fail with {"errorCode":-1}.
   */
  BroadcastReceiver wechatPayReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      HybridLogger.info("finishWechatPayReceiver onReceive!!!");
      if (intent != null) {
        // A missing errCode extra defaults to 0, so it is reported as success.
        int errorCode = intent.getIntExtra("errCode", 0);
        HybridLogger.info("finishWechatPayReceiver errorCode! " + errorCode);
        WeChatPayObject weChatPayObject = new WeChatPayObject(errorCode);
        String json = new Gson().toJson(weChatPayObject);
        CardAppObject cardAppObject = webViewHelper.getCardAppObj();
        // If the page has no bridge object, no callback is made and the result is dropped.
        if (cardAppObject != null) {
          if (errorCode == 0) {
            cardAppObject.callbackResult("success", json);
          } else if (errorCode == -2) {
            cardAppObject.callbackResult("cancel", json);
          } else {
            cardAppObject.callbackResult("fail", json);
          }
        }
      }
    }
  };

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.lib_hybrid_activity_web);
    initData();
    initViews();
    configureWebView();
    // An empty or missing URL closes the screen, but only after setup has run, so onDestroy still
    // finds registered receivers and a web view to destroy.
    if (TextUtils.isEmpty(url)) {
      finish();
    } else {
      // The cookie sync runs before loadUrl, and only for the lichKingList case.
      if (lichKingList) {
        HybridUtils.syncCookies(this, url, cookies);
      }
      webViewHelper.loadUrl(url);
    }
  }

  private void initViews() {
    initActionBar();
    // The first argument is true only on devices below API 21.
    webViewHelper = WebViewFactory.create(android.os.Build.VERSION.SDK_INT < 21, this);
    View view = webViewHelper.getView();
    // Makes the web view fill webview_parent, which the cast below requires to be a LinearLayout.
    view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    ((LinearLayout) findViewById(R.id.webview_parent)).addView(view);
    titleTextView = (TextView) findViewById(R.id.title_tv);
    progressBar = (ProgressBar) findViewById(R.id.progress_bar);
  }

  private void initData() {
    url = getIntent().getStringExtra(URL_EXTRA);
    lichKingList = getIntent().getBooleanExtra(IS_LICH_KING_LIST_EXTRA, false);
    cookies = getIntent().getStringArrayListExtra(COOKIE_EXTRA);
    versionCode = getIntent().getIntExtra(VERSION_CODE_EXTRA, AppConfig.getVersionCode());
    language = getIntent().getStringExtra(LANGUAGE_EXTRA);
    sdCardMounted = HybridUtils.isSdCardMounted();
    HybridLogger.debug("SDCard Mounted status: " + sdCardMounted);
    executor = Executors.newFixedThreadPool(2);
    // The receivers are registered here and unregistered without any check in onDestroy, so
    // onCreate must always reach this point.
    IntentFilter intentFilter = new IntentFilter("com.elnolin.library.hybrid.CLOSE_WEB_ACTIVITY");
    registerReceiver(closeReceiver, intentFilter);
    IntentFilter filter = new IntentFilter("com.elnolin.library.hybrid.FINISH_WECHAT_PAY");
    registerReceiver(wechatPayReceiver, filter);
  }

  private void configureWebView() {
    webViewHelper.initSettings(lichKingList, versionCode, language);
    webViewHelper.initWebViewClient(getApplicationContext(), lichKingList, this, progressBar,
        sdCardMounted, executor);
    webViewHelper.initWebChromeClient(titleTextView, progressBar);
    // Makes this activity reachable from page scripts under the name CardAppNative.
    webViewHelper.addJavascriptInterface(this, "CardAppNative");
    // Remote debugging of page contents is turned on only for debuggable builds on KitKat or
    // later.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
        && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
      WebView.setWebContentsDebuggingEnabled(true);
    }
  }

  @Override protected void onDestroy() {
    unregisterReceiver(closeReceiver);
    unregisterReceiver(wechatPayReceiver);
    // The guard keeps a second shutdown from running, and setting the field to null drops the
    // pool.
    if (executor != null && !executor.isShutdown()) {
      executor.shutdown();
      executor = null;
    }
    // The view is detached from its parent before destroy is called.
    ViewGroup viewParent = (ViewGroup) webViewHelper.getViewParent();
    if (viewParent != null) {
      webViewHelper.removeAllViews();
      viewParent.removeView(webViewHelper.getView());
    }
    webViewHelper.destroy();
    super.onDestroy();
  }

  /**
   * Back moves through the page history first, and leaves the activity only when there is no
   * earlier page.
   */
  @Override public void onBackPressed() {
    if (webViewHelper != null && webViewHelper.canGoBack()) {
      webViewHelper.goBack();
    } else {
      super.onBackPressed();
    }
  }

  private void initActionBar() {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setCustomView(R.layout.lib_hybrid_actionbar_web);
      actionBar.setDisplayHomeAsUpEnabled(false);
      actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
      // btn_close is part of the custom action bar layout, so it is looked up after setCustomView;
      // with no action bar, no close handler is set.
      View view = findViewById(R.id.btn_close);
      view.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          finish();
        }
      });
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    HybridLogger.debug("onActivityResult " + requestCode + " resultCode " + resultCode);
    super.onActivityResult(requestCode, resultCode, data);
    // Only request codes 1 and 2 are passed to the bridge; other results are ignored.
    if (requestCode == 2 || requestCode == 1) {
      CardAppObject cardAppObject = webViewHelper.getCardAppObj();
      if (cardAppObject != null) {
        cardAppObject.onActivityResult(resultCode, data);
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Passes the result to MPermissions; WebActivity$$PermissionProxy.grant maps codes 3 and 5 to
    // the two methods below.
    MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
  }

  /**
   * Package-private, so the proxy in the same package can call it; tells the bridge that camera
   * permission was granted.
   */
  @PermissionGrant(CAMERA_PERMISSION_REQUEST_CODE) void requestCameraSuccess() {
    CardAppObject cardAppObject = webViewHelper.getCardAppObj();
    if (cardAppObject != null) {
      cardAppObject.onCameraPermissionGranted();
    }
  }

  /**
   * Tells the bridge that location permission was granted, if the page has a bridge object.
   */
  @PermissionGrant(LOCATION_PERMISSION_REQUEST_CODE) void requestLocationSuccess() {
    CardAppObject cardAppObject = webViewHelper.getCardAppObj();
    if (cardAppObject != null) {
      cardAppObject.onLocationPermissionGranted();
    }
  }


}
