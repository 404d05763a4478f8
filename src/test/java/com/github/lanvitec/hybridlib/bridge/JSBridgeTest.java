/*
 * Drives JSBridge from the native side under Robolectric. setUp builds a WrapperWebView, attaches
 * a JSBridge, and fetches the object the WebView exposes as "CardAppNative" from its shadow. It
 * then registers one async plugin and one sync plugin on the bridge. The tests call that object as
 * page script would and read the shadow's last evaluated JavaScript to see the reply. Async calls
 * need the main looper idled before the reply appears, while sync calls return their answer
 * directly.
 */
package com.github.lanvitec.hybridlib.bridge;

import android.app.Activity;
import android.content.MutableContextWrapper;

import com.github.lanvitec.hybridlib.webview.WrapperWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.elnolin.card.testing.CardTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The page's calls on "CardAppNative" reach the registered plugins, and their answers come back
 * to the page through window.cardAppCallback.
 */
@RunWith(CardTestRunner.class)
public class JSBridgeTest {

    /**
     * Stores the params it received and answers through getCallbackId(), not its callbackId
     * argument. So the reply carries the id the bridge set on the plugin before calling it, which
     * the first test asserts.
     */
    static class EchoPlugin extends BaseJSPlugin {
        String params;

        @Override
        public void jsCallNative(String callbackId, String params) {
            this.params = params;
            reportSuccess(getCallbackId(), params);
        }
    }

    private ShadowWebView page;
    private JSBridge nativeSide;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WrapperWebView webView = new WrapperWebView(activity);
        JSBridge bridge = new JSBridge(webView);
        page = shadowOf(webView.getWebView());
        // The tests go through the object exposed to the page under that name, not through the
        // local bridge variable. The cast holds because that object is a JSBridge.
        nativeSide = (JSBridge) page.getJavascriptInterface("CardAppNative");
        bridge.registerJSPlugin("echo", new EchoPlugin());
        bridge.registerJSPlugin("version", new BaseJSPluginSync() {
            @Override
            public String jsCallNative(String params) {
                return "v-" + params;
            }
        });
    }

    @Test
    public void asyncCallRunsPluginAndAnswersThePage() {
        nativeSide.callNative("echo", "cb1", "{\"a\":1}");
        // The reply is only evaluated after the main looper runs. Without this line the last
        // evaluated script would still be unset.
        ShadowLooper.idleMainLooper();

        EchoPlugin plugin = (EchoPlugin) nativeSide.getJSPlugin("echo");
        assertEquals("{\"a\":1}", plugin.params);
        assertEquals("cb1", plugin.getCallbackId());
        assertEquals("window.cardAppCallback && window.cardAppCallback('cb1','success',{\"a\":1})",
                page.getLastEvaluatedJavascript());
    }

    @Test
    public void unknownPluginIsAnsweredWithFail() {
        // No plugin is registered as "missing", so the page gets 'fail' with a null payload under
        // the same callback id.
        nativeSide.callNative("missing", "cb2", "{}");
        ShadowLooper.idleMainLooper();

        assertEquals("window.cardAppCallback && window.cardAppCallback('cb2','fail',null)",
                page.getLastEvaluatedJavascript());
    }

    @Test
    public void syncCallReturnsThePluginsAnswer() {
        assertEquals("v-1", nativeSide.callNativeSync("version", "1"));
        // "echo" is only an async plugin, so a sync call to it yields null instead of running it.
        assertNull(nativeSide.callNativeSync("echo", "1"));
    }

    @Test
    public void pluginsOfAPooledViewSeeTheActivityItWasMovedTo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The pooled view starts out on a MutableContextWrapper around the application context.
        // The plugin is registered before bindNewContext, and the assertion shows that rebinding
        // still reaches the plugins already registered.
        WrapperWebView pooled = new WrapperWebView(new MutableContextWrapper(activity.getApplicationContext()));
        EchoPlugin plugin = new EchoPlugin();
        new JSBridge(pooled).registerJSPlugin("echo", plugin);
        pooled.bindNewContext(activity);

        assertSame(activity, plugin.getContext());
    }
}
