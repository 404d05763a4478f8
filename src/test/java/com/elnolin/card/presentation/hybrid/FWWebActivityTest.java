/*
 * Opens the hybrid web screen on a sponsor page and talks to it through the JSBridge registered on
 * its WebView as "CardAppNative". openPage opens a route, idles the main looper, takes the WebView
 * out of the WrapperWebView that is the first child of webview_container, and reads the bridge
 * from the shadow. call sends a plugin request with a callback id and idles. lastJs returns the
 * last JavaScript the screen evaluated, where each answer names that id and a status. One test
 * reopens the page after login to check cookies and link handling.
 */
package com.elnolin.card.presentation.hybrid;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.library.router.PostRouter;
import com.elnolin.card.presentation.home.HomeSteps;
import com.elnolin.card.presentation.home.findshops.result.SearchResultActivity;
import com.elnolin.card.presentation.home.login.LoginActivity;
import com.elnolin.card.testing.CardTestRunner;
import com.github.lanvitec.hybridlib.bridge.JSBridge;
import com.github.lanvitec.hybridlib.webview.WrapperWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import zxing.ScanActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hybrid web screen: loads its page and answers the page's calls to the native plugins through the bridge. */
@RunWith(CardTestRunner.class)
public class FWWebActivityTest {

    /**
     * Built from the card.server system property; if that property is not set, Java's
     * concatenation makes the URL start with "null".
     */
    private final String url = System.getProperty("card.server") + "/h5/shop/page/sponsor.html";
    private FWWebActivity web;
    private WebView view;
    private JSBridge bridge;

    @Before
    public void openPage() {
        // The page opened before each test, before any login; the signed-in test reopens its own.
        openPage(CardRouter.build("HybridWebActivity").putExtra("url", url).putExtra("isWhiteList", true));
    }

    private void openPage(PostRouter route) {
        web = HomeSteps.open(route);
        idle();
        // Throws ClassCastException unless the container's first child is a WrapperWebView.
        view = ((WrapperWebView) ((ViewGroup) web.findViewById(R.id.webview_container)).getChildAt(0)).getWebView();
        bridge = (JSBridge) shadowOf(view).getJavascriptInterface("CardAppNative");
    }

    @Test
    public void loadsThePageAndAnswersDataPlugins() {
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        call("getNetworkType", "n1", "{}");
        // Each answer is JavaScript holding the callback id, a status and a JSON result; lastJs is
        // the assertion message, so a failure prints it.
        assertTrue(lastJs(), lastJs().contains("'n1','success',{\"networkType\":"));
        call("appLanguage", "l1", "{}");
        // appLanguage answers with the status 'complete' and a quoted string, not 'success' with
        // an object.
        assertTrue(lastJs(), lastJs().contains("'l1','complete','"));
        call("setMemoryCache", "m1", "{\"key\":\"seat\",\"value\":\"A01\"}");
        // callNativeSync returns its result directly, here the value stored by setMemoryCache in
        // the call just before.
        assertEquals("A01", bridge.callNativeSync("getMemoryCache", "{\"key\":\"seat\"}"));
    }

    @Test
    public void sharePluginShowsTheShareBoard() {
        call("share", "s1", "{\"link\":\"" + url + "\",\"title\":\"Sponsor\",\"desc\":\"Treat a friend\",\"icon\":\"\"}");
        assertNotNull(web.getFragmentManager().findFragmentByTag("SharePopWindow"));
    }

    @Test
    public void qrCodePluginScansAndAnswersTheCode() {
        // Camera permission is granted first, so getQrCode goes straight to starting the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        call("getQrCode", "q1", "{\"needResult\":1}");
        ShadowActivity.IntentForResult scan = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // needResult 1 from the page arrives as the h5NeedResult extra; 0 would mean the extra is
        // missing.
        assertEquals(1, scan.intent.getIntExtra("h5NeedResult", 0));
        // The scan result is handed back by hand with result code 1001 and a qrCode extra, then
        // the looper is idled so the answer gets evaluated.
        shadowOf(web).receiveResult(scan.intent, 1001, new Intent().putExtra("qrCode", "table-A01"));
        idle();
        assertTrue(lastJs(), lastJs().contains("'q1','success',{\"resultStr\":\"table-A01\"}"));
    }

    @Test
    public void tokenFailedPluginOpensLogin() {
        call("tokenFailed", "t1", "{}");
        assertEquals(LoginActivity.class.getName(), HomeSteps.startedClass(web));
    }

    @Test
    public void pageOfASignedInUserGetsItsCookiesAndItsLinksOpenScreens() {
        HomeSteps.login();
        openPage(CardRouter.build("HybridWebActivity").putExtra("url", url).putExtra("isWhiteList", true).putExtra("is_rule", false));
        String cookies = CookieManager.getInstance().getCookie(url);
        // The cookies read for the page URL must carry the signed-in mobile and a token.
        assertTrue(cookies, cookies.contains("phone=" + HomeSteps.MOBILE) && cookies.contains("token="));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "frwt://showNearbyShop"));
        assertEquals(SearchResultActivity.class.getName(), HomeSteps.startedClass(web));
    }

    private void call(String plugin, String callbackId, String params) {
        bridge.callNative(plugin, callbackId, params);
        idle();
    }

    private String lastJs() {
        return shadowOf(view).getLastEvaluatedJavascript();
    }

    /**
     * Runs everything queued on the main looper, so bridge answers and page loads finish before
     * the checks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
