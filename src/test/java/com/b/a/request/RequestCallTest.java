/*
 * Exercises the request path through CallCreator against an in-process HTTP server on a free
 * loopback port. Each test builds an HttpConfig with a chosen result parser and read timeout, then
 * enqueues or uploads one call. The test then runs the Robolectric main looper until the callback
 * sets done or eight seconds pass. Finally it checks the parsed item or the failure code and
 * message. The cases are a normal result, a server-reported error, null message or data, HTTP 500,
 * a non-JSON body, a read timeout and a streamed upload.
 */
package com.b.a.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.http.request.HttpConfig;
import com.http.request.HttpManager;
import com.library.core.network.http.okhttp.OkHttpFactory;
import com.net.client.url.UrlConfig;
import com.net.client.util.GsonResultParser;
import com.net.client.util.JacksonResultParser;
import com.net.client.util.ResultParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.elnolin.card.testing.CardTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Requests through com.b.a.request (CallCreator, RealRequestCall, OkHttpCall) against a loopback server. */
@RunWith(CardTestRunner.class)
@Config(application = Application.class)
public class RequestCallTest {
    /**
     * The parse target for both Gson and Jackson. Its fields match "name" and "price" in the
     * canned bodies.
     */
    public static class Item {
        String name;
        int price;
    }

    private HttpServer server;
    private String base;
    /**
     * These fields are set by the callback and read by the test after awaitDone. JUnit creates a
     * new instance for each test, so they start empty every time.
     */
    private Item item;
    private String failCode;
    private String failMessage;
    private Thread deliveredOn;
    private boolean done;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and base is built from the actual port once the
        // server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // In the canned bodies, code 1 carries data, and code 0 carries errorCode and message.
        answer("/ok", 200, "{\"code\":1,\"data\":{\"name\":\"Noodles\",\"price\":12}}", 0);
        answer("/refused", 200, "{\"code\":0,\"errorCode\":\"ERR_SOLD_OUT\",\"message\":\"Sold out\"}", 0);
        answer("/nullMessage", 200, "{\"code\":1,\"message\":null,\"data\":{\"name\":\"Noodles\",\"price\":12}}", 0);
        answer("/nullData", 200, "{\"code\":0,\"errorCode\":\"ERR_SOLD_OUT\",\"message\":\"Sold out\",\"data\":null}", 0);
        answer("/broken", 500, "boom", 0);
        answer("/garbled", 200, "<html>not json", 0);
        // Waits 2000 ms before answering, longer than the 300 ms read timeout used in
        // readTimeoutReportsServerError.
        answer("/slow", 200, "{\"code\":1,\"data\":{}}", 2000);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        Application app = RuntimeEnvironment.getApplication();
        HttpManager.init(true, app);
        com.net.client.util.AppContext.init(app);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Registers a handler that sleeps for delayMs and then replies with the given status and body.
     * The reply is always labelled application/json, even for "boom" and the html text.
     */
    private void answer(String path, final int status, String body, final long delayMs) {
        final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        server.createContext(path, exchange -> {
            try {
                Thread.sleep(delayMs);
            } catch (InterruptedException ignored) {
            }
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // Passing the exact byte count sends a fixed Content-Length instead of a chunked body.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private HttpConfig config(ResultParser parser, long readTimeoutMs) {
        return new HttpConfig.ConfigBuilder()
                .setJsonUtils(parser)
                .setUrlHandler(UrlConfig.builder().setBaseUrl(base).build())
                .setEnv("test")
                .setBaseUrl("api")
                .setCallFactory(new OkHttpFactory(1000, readTimeoutMs))
                .addInterceptor(new NetworkLogger())
                .build();
    }

    /**
     * Returns once the callback has run or eight seconds have passed. After a timeout, item and
     * failCode stay null, and the assertions fail on that.
     */
    private void get(HttpConfig config, String path) throws InterruptedException {
        RequestCall call = new CallCreator(config).builder().addPathSegment(base + path).setTag("GET").build().newCall();
        call.enqueue(itemCallback());
        awaitDone();
    }

    private Callback<Item> itemCallback() {
        return new Callback<Item>() {
            @Override
            public void onSuccess(Item result) {
                item = result;
                deliveredOn = Thread.currentThread();
                done = true;
            }

            @Override
            public void onFailure(String code, String message) {
                failCode = code;
                failMessage = message;
                deliveredOn = Thread.currentThread();
                done = true;
            }
        };
    }

    /**
     * idle() runs tasks posted to the paused main looper, which is how callbacks are delivered
     * here. The sleep gives the network thread time to progress.
     */
    private void awaitDone() throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void getDeliversParsedDataOnMainThread() throws Exception {
        get(config(new GsonResultParser(), 5000), "/ok");
        assertEquals("Noodles", item.name);
        assertEquals(12, item.price);
        // The callback ran on the main looper's thread, so results are delivered on the main
        // thread.
        assertSame(Looper.getMainLooper().getThread(), deliveredOn);
    }

    @Test
    public void failureCodeReportsServerErrorCodeAndMessage() throws Exception {
        get(config(new GsonResultParser(), 5000), "/refused");
        // A code 0 body never reaches onSuccess, and errorCode and message are passed through
        // unchanged.
        assertNull(item);
        assertEquals("ERR_SOLD_OUT", failCode);
        assertEquals("Sold out", failMessage);
    }

    @Test
    public void gsonParsesResponseWithNullMessage() throws Exception {
        get(config(new GsonResultParser(), 5000), "/nullMessage");
        assertEquals("Noodles", item.name);
    }

    @Test
    public void gsonReportsFailureWithNullDataToStringCallback() throws Exception {
        // A String callback, so this checks that a code 0 body with null data still reports the
        // server's errorCode.
        RequestCall call = new CallCreator(config(new GsonResultParser(), 5000)).builder().addPathSegment(base + "/nullData").setTag("GET").build().newCall();
        call.enqueue(new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                done = true;
            }

            @Override
            public void onFailure(String code, String message) {
                failCode = code;
                done = true;
            }
        });
        awaitDone();
        assertEquals("ERR_SOLD_OUT", failCode);
    }

    @Test
    public void httpErrorReportsServerError() throws Exception {
        get(config(new GsonResultParser(), 5000), "/broken");
        // An HTTP 500 is reported as NET_ERROR with the library's server-error text, not the body
        // "boom".
        assertEquals("NET_ERROR", failCode);
        assertEquals(text(com.netlib.http.R.string.dn_server_error), failMessage);
    }

    @Test
    public void badJsonReportsFailureWithoutCode() throws Exception {
        get(config(new JacksonResultParser(), 5000), "/garbled");
        // done shows that a callback fired. With no item and no code, the failure was reported
        // with a null code.
        assertTrue(done);
        assertNull(item);
        assertNull(failCode);
    }

    @Test
    public void uploadSendsAStreamWholeWhenItsAvailableBytesAreFewer() throws Exception {
        // Reads the whole request body and replies with name "true" or "false" depending on
        // whether "Noodles;Dumplings" arrived intact.
        server.createContext("/upload", exchange -> {
            ByteArrayOutputStream received = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = exchange.getRequestBody().read(buf)) != -1; ) {
                received.write(buf, 0, n);
            }
            String body = received.toString("UTF-8");
            byte[] bytes = ("{\"code\":1,\"data\":{\"name\":\"" + body.contains("Noodles;Dumplings") + "\",\"price\":0}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        // A stream of two parts: available() counts only the first.
        InputStream stream = new SequenceInputStream(new ByteArrayInputStream("Noodles;".getBytes(StandardCharsets.UTF_8)),
                new ByteArrayInputStream("Dumplings".getBytes(StandardCharsets.UTF_8)));
        // available() returns 8 here, for "Noodles;" only. A body cut to that length would lack
        // "Dumplings", and name would come back "false".
        new CallCreator(config(new GsonResultParser(), 5000)).builder().addPathSegment(base + "/upload")
                .addNamedStream("file", "menu.txt", stream).build().newCall().upload(itemCallback());
        awaitDone();
        // If a failure was reported, its message becomes the assertion message.
        assertNull(failMessage, failCode);
        assertEquals("true", item.name);
    }

    @Test
    public void readTimeoutReportsServerError() throws Exception {
        get(config(new GsonResultParser(), 300), "/slow");
        // A read timeout is reported the same way as HTTP 500: NET_ERROR with the server-error
        // text.
        assertEquals("NET_ERROR", failCode);
        assertEquals(text(com.netlib.http.R.string.dn_server_error), failMessage);
    }
}
