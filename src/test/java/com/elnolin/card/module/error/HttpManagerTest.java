/*
 * Runs HttpManager against a JDK HttpServer on a free loopback port, with card.server pointed at
 * it. For each request the handler records the path, the parameters (the query for GET, the body
 * otherwise) and the lower-cased headers into volatile fields. It answers with the status and
 * reply the test set beforehand. A cached user in USER_PREF supplies uid, token and session id.
 * await idles the main looper until the Capture listener holds a response, and ExpiryWatcher
 * counts LoginExpiredEvent posts on the Otto bus.
 */
package com.elnolin.card.module.error;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.elnolin.card.R;
import com.elnolin.card.module.base.GlobalEnv;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.event.LoginExpiredEvent;
import com.elnolin.card.module.base.utils.SignUtil;
import com.elnolin.card.testing.CardTestRunner;
import com.squareup.otto.Subscribe;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * HttpManager against a loopback server: signing, headers, envelope parsing and the error paths.
 */
@RunWith(CardTestRunner.class)
public class HttpManagerTest {

    private HttpServer server;
    private String oldServer;
    private Application app;
    /**
     * The defaults give a 200 with a minimal success envelope; tests overwrite status or reply
     * before making the call.
     */
    private volatile int status = 200;
    private volatile String reply = "{\"code\":1}";
    /**
     * These fields are written on the server's thread and read on the test thread, hence volatile;
     * a null path means no request reached the server.
     */
    private volatile String path;
    private volatile String params;
    private volatile Map<String, String> headers;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        GlobalEnv.init(app);
        // commit writes synchronously, so the cached user is stored before any request is built.
        app.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).edit()
                .putString("KEY_CACHED_USER", "{\"id\":\"u1\",\"token\":\"tk1\",\"sessionId\":\"s1\"}").commit();
        // Port 0 lets the system pick a free port, which is read back below for card.server.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The body is read fully before responding; for GET it is empty and the raw query is
            // used instead.
            for (int b; (b = in.read()) != -1; ) {
                body.write(b);
            }
            path = exchange.getRequestURI().getPath();
            params = "GET".equals(exchange.getRequestMethod()) ? exchange.getRequestURI().getRawQuery() : body.toString("UTF-8");
            Map<String, String> h = new HashMap<>();
            for (String name : exchange.getRequestHeaders().keySet()) {
                // Header names are lower-cased so lookups such as "sessionid" do not depend on how
                // either side capitalised them.
                h.put(name.toLowerCase(), exchange.getRequestHeaders().getFirst(name));
            }
            headers = h;
            byte[] bytes = reply.getBytes("UTF-8");
            // The exact byte count is given as the length, so the reply goes out with a fixed
            // Content-Length.
            exchange.sendResponseHeaders(status, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        });
        server.start();
        oldServer = System.getProperty("card.server");
        // This is set after start so the bound port is known, and every request in these tests
        // then resolves to this server.
        System.setProperty("card.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
        if (oldServer == null) {
            System.clearProperty("card.server");
        } else {
            System.setProperty("card.server", oldServer);
        }
    }

    /**
     * Keeps the last response delivered to it; await polls this field.
     */
    private static class Capture extends ResponseListener {
        ApiResponse response;

        @Override
        public void onResponse(ApiResponse response) {
            this.response = response;
        }
    }

    /**
     * Counts LoginExpiredEvent posts while it is registered on the bus.
     */
    public static class ExpiryWatcher {
        int count;

        @Subscribe
        public void onLoginExpired(LoginExpiredEvent event) {
            count++;
        }
    }

    private ApiResponse await(Capture capture) throws InterruptedException {
        // Polls for up to 20 seconds, sleeping 10 ms and then idling the main looper so a response
        // posted there is delivered.
        long end = System.currentTimeMillis() + 20000;
        while (capture.response == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails with a message instead of returning null when nothing arrives in time.
        assertNotNull("no response delivered", capture.response);
        return capture.response;
    }

    private static Map<String, String> decode(String query) throws Exception {
        Map<String, String> map = new TreeMap<>();
        for (String pair : query.split("&")) {
            // The limit of 2 keeps any "=" inside a value, and a pair with no "=" maps to an empty
            // string; the TreeMap hands the signature check its keys in sorted order.
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return map;
    }

    @Test
    public void getSendsSignedParamsAndHeadersAndParsesSuccess() throws Exception {
        reply = "{\"code\":1,\"data\":{\"name\":\"Ann\"}}";
        Map<String, String> args = new HashMap<>();
        args.put("page", "2");
        Capture capture = new Capture();
        HttpManager.getInstance().get("/member/v1/info", args, capture);
        ApiResponse response = await(capture);

        assertTrue(response.isSuccess());
        assertEquals("{\"name\":\"Ann\"}", response.getDataString());
        assertEquals("/member/v1/info", path);
        // Example: a query such as page=2&uid=u1&token=tk1&... decodes to a map holding page from
        // the args and uid and token from the cached user.
        Map<String, String> sent = decode(params);
        assertEquals("2", sent.get("page"));
        assertEquals("u1", sent.get("uid"));
        assertEquals("tk1", sent.get("token"));
        assertEquals("100010", sent.get("appKey"));
        // Removing sign first leaves exactly the other parameters, which are signed again with
        // SignUtil and must match what was sent.
        String sign = sent.remove("sign");
        assertEquals(SignUtil.getSignature(app, sent.keySet().toArray(new String[0]), sent.values().toArray(new String[0])), sign);
        assertEquals("android", headers.get("system"));
        // The session id header carries the cached user's sessionId, s1.
        assertEquals("s1", headers.get("sessionid"));
        assertNotNull(headers.get("lang"));
    }

    @Test
    public void errorEnvelopeGivesErrorCodeAndMessage() throws Exception {
        reply = "{\"code\":0,\"errorCode\":\"1009\",\"message\":\"Shop closed\"}";
        ExpiryWatcher watcher = new ExpiryWatcher();
        BusProvider.getBus().register(watcher);
        Capture capture = new Capture();
        // Null args are accepted here.
        HttpManager.getInstance().get("/shop/v1/get_shop_detail", null, capture);
        ApiResponse response = await(capture);
        BusProvider.getBus().unregister(watcher);

        assertFalse(response.isSuccess());
        // The string errorCode "1009" is read as the int code, and an ErrorInfo built from the
        // response agrees with it.
        assertEquals(1009, response.getCodeAsInt());
        assertEquals("Shop closed", response.getMessage());
        assertEquals(1009, new ErrorInfo(response).getCode());
        // An ordinary error code posts no expiry event.
        assertEquals(0, watcher.count);
    }

    @Test
    public void expiredSessionPostsLoginExpiredEvent() throws Exception {
        reply = "{\"code\":0,\"errorCode\":\"4001\",\"message\":\"token invalid\"}";
        ExpiryWatcher watcher = new ExpiryWatcher();
        BusProvider.getBus().register(watcher);
        Map<String, String> args = new HashMap<>();
        args.put("name", "Ann");
        Capture capture = new Capture();
        // A POST sends its parameters in the body, which the handler records as params.
        HttpManager.getInstance().post("/member/v1/update", args, capture);
        ApiResponse response = await(capture);
        BusProvider.getBus().unregister(watcher);

        assertEquals("Ann", decode(params).get("name"));
        assertFalse(response.isSuccess());
        // For errorCode 4001 the server's message is replaced by the app's login-expired string,
        // and one LoginExpiredEvent is posted.
        assertEquals(app.getString(R.string.lib_network_login_expired), response.getMessage());
        assertEquals(1, watcher.count);
    }

    @Test
    public void badJsonReachesListenerAsFailure() throws Exception {
        reply = "<html>oops</html>";
        Capture capture = new Capture();
        HttpManager.getInstance().get("/member/v1/info", null, capture);
        // A non-JSON body still reaches the listener, as a failed response and not as an
        // exception.
        assertFalse(await(capture).isSuccess());
    }

    @Test
    public void serverErrorStatusGivesConnectMessage() throws Exception {
        status = 500;
        Capture capture = new Capture();
        HttpManager.getInstance().get("/member/v1/info", null, capture);
        ApiResponse response = await(capture);
        assertFalse(response.isSuccess());
        // A 500 status yields the app's general connect-error string, not the body.
        assertEquals(app.getString(R.string.lib_network_server_connect_error_genernal), response.getMessage());
    }

    @Test
    public void offlineAnswersMinus99WithoutRequest() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the manager reports no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        Capture capture = new Capture();
        HttpManager.getInstance().get("/member/v1/info", null, capture);

        // There is no await: with no network the listener is called synchronously with code -99
        // and the network-error string, and the null path shows no request was sent.
        assertEquals(-99, capture.response.getCodeAsInt());
        assertEquals(app.getString(R.string.lib_network_network_error_info), capture.response.getMessage());
        assertNull(path);
    }
}
