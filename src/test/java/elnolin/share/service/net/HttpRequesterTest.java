/*
 * Runs share-service requests end to end against a com.sun.net.httpserver server on a loopback
 * port the system picks. setUp registers a fixed reply per path, starts the server, initialises
 * HttpManager and AppContext, and subscribes a DialogEvent recorder to the app's Otto bus;
 * tearDown undoes the subscription and stops the server. Each test sends one request through
 * HttpRequester with an ApiCallback that writes into the test's fields. await then pumps the main
 * looper until the callback ran, a session timeout event arrived or five seconds passed. The
 * assertions read what the server saw and what the callback received.
 */
package elnolin.share.service.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.http.request.HttpManager;
import com.net.client.url.UrlConfig;
import com.squareup.otto.Subscribe;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.elnolin.card.testing.CardTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import elnolin.share.service.event.DialogEvent;
import elnolin.share.service.network.SdkInitializer;
import elnolin.share.service.network.ServiceEndpoints;
import elnolin.share.service.utils.AppConfig;

/** share-service requests through HttpRequester and ApiCallback against a loopback server. */
@RunWith(CardTestRunner.class)
@Config(application = Application.class)
public class HttpRequesterTest {
    /**
     * The JSON "data" object is read into this class by field name, as the gateway test checks
     * with content "Terms of use" and resultMd5 "m1".
     */
    public static class Agreement {
        public String content;
        public String resultMd5;
    }

    /**
     * Records the name of every DialogEvent posted on the event bus, in order, so a test can check
     * which dialog the failure path asked for.
     */
    public static class Dialogs {
        final List<String> names = new ArrayList<>();

        @Subscribe
        public void on(DialogEvent event) {
            names.add(event.getEventName());
        }
    }

    private HttpServer server;
    private String base;
    /**
     * lastPath and lastBody are written on the server's handler thread and read by the test only
     * after await returns.
     */
    private String lastPath;
    private String lastBody;
    private final Dialogs dialogs = new Dialogs();
    private Agreement result;
    private String failCode;
    private String failMessage;
    /**
     * Set only by onSuccess and the one-argument onFailure. It stays false when the session-expiry
     * path skips the callback.
     */
    private boolean called;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, so base must be built from getAddress() after
        // start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Contexts match by path prefix, so "/gateway/" also catches the full service-method path
        // the gateway test appends.
        answer("/gateway/", 200, "{\"code\":1,\"data\":{\"content\":\"Terms of use\",\"resultMd5\":\"m1\"}}");
        answer("/refused", 200, "{\"code\":0,\"errorCode\":\"ERR_CLOSED\",\"message\":\"Shop closed\"}");
        answer("/expired", 200, "{\"code\":0,\"errorCode\":\"BOSS_API_1018\",\"message\":\"Session expired\"}");
        // A 500 with a non-JSON body, to exercise the HTTP-error branch rather than JSON parsing.
        answer("/broken", 500, "boom");
        answer("/garbled", 200, "<html>not json");
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        HttpManager.init(true, RuntimeEnvironment.getApplication());
        com.net.client.util.AppContext.init(RuntimeEnvironment.getApplication());
        AppConfig.getInstance().getEventBus().register(dialogs);
    }

    @After
    public void tearDown() {
        AppConfig.getInstance().getEventBus().unregister(dialogs);
        server.stop(0);
    }

    /**
     * Records the request path and the whole body before replying, because the gateway test checks
     * how headers were encoded into the body. The reply length is the byte length of the UTF-8
     * body, not its character count.
     */
    private void answer(String path, final int status, String body) {
        final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        server.createContext(path, exchange -> {
            lastPath = exchange.getRequestURI().getPath();
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream is = exchange.getRequestBody()) {
                byte[] buf = new byte[1024];
                // Loops until read returns -1, appending each chunk, so bodies longer than 1024
                // bytes are kept whole.
                for (int n; (n = is.read(buf)) > 0; ) {
                    in.write(buf, 0, n);
                }
            }
            lastBody = in.toString("UTF-8");
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /**
     * The two-argument onFailure records the code and then defers to super. The refused test
     * expects failMessage to be set afterwards, so super passes the message on to the one-argument
     * onFailure, which also sets called.
     */
    private ApiCallback<Agreement> callback() {
        return new ApiCallback<Agreement>() {
            @Override
            public void onSuccess(Agreement data) {
                result = data;
                called = true;
            }

            @Override
            public void onFailure(String message) {
                failMessage = message;
                called = true;
            }

            @Override
            public void onFailure(String errorCode, String message) {
                failCode = errorCode;
                super.onFailure(errorCode, message);
            }
        };
    }

    private void await() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        // Also stops on SESSION_TIME_OUT, because that path never calls the callback. Without this
        // check the session test would always sit out the full 5 s.
        while (!called && !dialogs.names.contains(DialogEvent.SESSION_TIME_OUT) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private void post(String path) throws InterruptedException {
        // setUrlValue takes the complete loopback address, so these requests bypass host lookup.
        // The md5 header is sent on every call.
        HttpRequester.newBuilder().setUrlValue(base + path).putHeader("md5", "m0").build().request(callback());
        await();
    }

    @Test
    public void gatewayCallDeliversAgreementFromTheServiceMethodPath() throws Exception {
        // Saves the real daily gateway host, switches the environment and points the gateway at
        // the local server. The finally block restores both even when the request fails, so later
        // tests see the original configuration.
        UrlConfig urls = (UrlConfig) SdkInitializer.getClient().getUrlHandler();
        String host = urls.getHost("daily", ServiceEndpoints.gateway);
        SdkInitializer.setEnvironmentByCode(2);
        urls.updateHost("daily", ServiceEndpoints.gateway, base + "/gateway/");
        try {
            HttpRequester.newBuilder()
                    .putHeader("appID", "com.elnolin.card")
                    .putHeader("md5", "m0")
                    .setFullUrl("com.dfire.bp.conf.client.IPublicConfigService.getAgreementWithVersion")
                    .build()
                    .requestWithFallback(callback());
            await();
        } finally {
            urls.updateHost("daily", ServiceEndpoints.gateway, host);
            SdkInitializer.setEnvironmentByCode(4);
        }
        // The service method name is appended to the gateway host's path, and the headers arrive
        // as form fields in the body.
        assertEquals("/gateway/com.dfire.bp.conf.client.IPublicConfigService.getAgreementWithVersion", lastPath);
        assertTrue(lastBody.contains("appID=com.elnolin.card") && lastBody.contains("md5=m0"));
        assertEquals("Terms of use", result.content);
        assertEquals("m1", result.resultMd5);
    }

    @Test
    public void failureCodeReachesOnFailureAndShowsDialog() throws Exception {
        // Code 0 with an errorCode routes to onFailure with that code and message. The first
        // dialog event is show_dialog_exception.
        post("/refused");
        assertNull(result);
        assertEquals("ERR_CLOSED", failCode);
        assertEquals("Shop closed", failMessage);
        assertEquals("show_dialog_exception", dialogs.names.get(0));
    }

    @Test
    public void sessionExpiryOnlyPostsTheSessionEvent() throws Exception {
        // The BOSS_API_1018 error code posts SESSION_TIME_OUT and never reaches the callback.
        post("/expired");
        assertTrue(dialogs.names.contains(DialogEvent.SESSION_TIME_OUT));
        assertFalse(called);
    }

    @Test
    public void httpErrorReportsServerErrorText() throws Exception {
        // A 500 reports NET_ERROR with the library's server-error string; the body "boom" is not
        // used.
        post("/broken");
        assertEquals("NET_ERROR", failCode);
        assertEquals(RuntimeEnvironment.getApplication().getString(com.netlib.http.R.string.dn_server_error), failMessage);
    }

    @Test
    public void badJsonReportsUnknownError() throws Exception {
        // A 200 whose body is not JSON fails with ERROR_UNKNOWN and yields no result.
        post("/garbled");
        assertNull(result);
        assertEquals(ApiCallback.ERROR_UNKNOWN, failCode);
    }
}
