/*
 * Sends the app's HTTP calls through one shared OkHttp client: GET and POST requests that carry
 * device headers and signed parameters, multipart uploads and file downloads. A get or post helper
 * runs tryReadCache and then checkNetwork before getAsync or postAsync sends the request. The
 * OkHttp callback parses the JSON and hands it to a LoadListener from createJsonCallbackWithCache,
 * which builds an ApiResponse, may save the data in FileCache, and posts the result to the
 * ResponseListener through mainHandler. initClient builds the client once, and the proxy methods
 * rebuild it from the kept builder.
 */
package com.elnolin.card.module.error;

import android.accounts.NetworkErrorException;
import android.app.Application;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.elnolin.card.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.logger.Logger;
import com.elnolin.card.module.base.GlobalEnv;
import com.elnolin.card.module.base.config.ServerConfig;
import com.elnolin.card.module.base.data.AppConfig;
import com.elnolin.card.module.base.data.UserCache;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.event.LoginExpiredEvent;
import com.elnolin.card.module.base.utils.DeviceUtil;
import com.elnolin.card.module.base.utils.EventUtils;
import com.elnolin.card.module.base.utils.IoUtils;
import com.elnolin.card.module.base.utils.LocaleUtil;
import com.elnolin.card.module.base.utils.SignUtil;
import com.library.core.network.http.okhttp.TlsSocketFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpManager {

    private Application app;
    private OkHttpClient.Builder clientBuilder;
    private OkHttpClient client;
    private static HttpManager instance = null;
    /**
     * Handler() binds to the looper of the thread that first initializes this class. The converted
     * network results and LoginExpiredEvent posts run on that thread.
     */
    private static Handler mainHandler = new Handler();
    public static final String API_VERSION = "10";

    private HttpManager() {
        app = GlobalEnv.getGlobalApp();
    }

    /**
     * initClient runs right after construction, so the client is set before getInstance returns
     * the new instance.
     */
    public static HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
            instance.initClient();
        }
        return instance;
    }

    /**
     * Returns true only when the caller should stop. With CACHE_FOREVER and a non-empty cached
     * body, the listener gets the cached data and no request is sent. With NO_CACHE, a cached body
     * is delivered but false is returned, so the request still goes out and the listener is called
     * a second time. Other modes ignore the cache. Cached results reach the listener on the
     * calling thread, not through mainHandler.
     */
    private boolean tryReadCache(String url, Map<String, String> params, long cacheMode, ResponseListener listener) {
        String cacheKey = buildCacheKey(url, params);
        String cache = FileCache.readCache(app, cacheKey);
        if (!TextUtils.isEmpty(cache)) {
            ApiResponse apiResponse = new ApiResponse();
            apiResponse.setSuccess(true);
            apiResponse.setDataString(cache);
            if (cacheMode == CacheMode.NO_CACHE) {
                listener.onResult(apiResponse);
            } else if (cacheMode == CacheMode.CACHE_FOREVER) {
                listener.onResult(apiResponse);
                return true;
            }
        }
        return false;
    }

    /**
     * When there is no connectivity, the listener at once gets a failed ApiResponse with code
     * "-99", an HttpError event is tracked with deltaTime 0, and false tells the caller to skip
     * the request.
     */
    private boolean checkNetwork(String url, ResponseListener listener) {
        if (DeviceUtil.isNetworkAvailable(app)) return true;
        Logger.e("Network is not connected");
        if (listener != null) {
            ApiResponse apiResponse = new ApiResponse();
            apiResponse.setSuccess(false);
            apiResponse.setCode(String.valueOf(-99));
            apiResponse.setMessage(app.getString(R.string.lib_network_network_error_info));
            listener.onResult(apiResponse);
        }
        Map<String, String> map = new HashMap<>();
        map.put("url", url);
        try {
            EventUtils.trackEvent("HttpError", "deltaTime:" + 0, map);
        } catch (Throwable ignore) {
        }
        return false;
    }

    //*****************application methods

    public void get(String url, Map<String, String> params, ResponseListener listener) {
        // Default GETs use the consumer API base URL with CACHE_DEFAULT, which means nothing is
        // written to the file cache.
        getFromAltServer(url, params, CacheMode.CACHE_DEFAULT, listener);
    }

    public void getFromMainServer(String url, Map<String, String> params, ResponseListener listener) {
        getWithCache(ServerConfig.getMockUrl(), url, params, CacheMode.CACHE_DEFAULT, listener);
    }

    public void getWithCacheMode(String url, Map<String, String> params, long cacheMode, ResponseListener listener) {
        getWithCache(ServerConfig.getMockUrl(), url, params, cacheMode, listener);
    }

    public void getFromAltServer(String url, Map<String, String> params, long cacheMode, ResponseListener listener) {
        getWithCache(ServerConfig.getConsumerApiUrl(), url, params, cacheMode, listener);
    }

    /**
     * The cache is checked before connectivity, so CACHE_FOREVER data is still served while
     * offline. Only modes other than the default get a callback that writes to the cache.
     */
    public void getWithCache(String domainUrl, final String url, Map<String, String> params, long cacheMode, ResponseListener listener) {
        if (params == null) {
            params = new HashMap<>();
        }
        if (tryReadCache(url, params, cacheMode, listener)) return;
        if (!checkNetwork(url, listener)) return;
        final long time = AppConfig.getCurrentTime();
        // buildCacheKey is evaluated here as an argument, before getAsync signs params in place.
        // The key therefore comes from the same unsigned map that tryReadCache used. A key built
        // after signing would include the changing timestamp and would never match.
        getAsync(domainUrl, url, params, cacheMode == CacheMode.CACHE_DEFAULT ?
                createJsonCallback(listener, url, time) :
                createJsonCallbackWithCache(listener, cacheMode, buildCacheKey(url, params), url, time));
    }

    /**
     * signParams changes params in place, so the caller's map ends up holding uid, timestamp,
     * appKey, token and sign.
     */
    public void getAsync(String domainUrl, String url, Map<String, String> params, LoadListener<JsonObject> listener) {
        if (params == null) {
            params = new HashMap<>();
        }
        signParams(params);
        String queryString = buildQueryString(params);
        // After signing, params always holds non-empty keys such as timestamp and appKey, so the
        // query string always starts with '?'.
        String targetUrl = domainUrl + url + queryString;
        Logger.i("targetUrl: " + targetUrl);
        // deviceBrand goes through urlEncodeIfNeeded because OkHttp rejects header values that
        // contain characters other than printable ASCII and tab.
        Request request = new Request.Builder().url(targetUrl).get()
                .addHeader("equipmentId", "" + DeviceUtil.getDeviceId(app))
                .addHeader("system", "android")
                .addHeader("appVersion", "" + GlobalEnv.getVersionCode())
                .addHeader("version", "" + GlobalEnv.getVersionCode())
                .addHeader("screenSize", "" + DeviceUtil.getScreenSize(app))
                .addHeader("sysVersion", "" + Build.VERSION.SDK_INT)
                .addHeader("network", "" + DeviceUtil.getNetworkType(app))
                .addHeader("deviceBrand", "" + urlEncodeIfNeeded(DeviceUtil.getDeviceBrand()))
                .addHeader("sessionId", "" + UserCache.getSessionId())
                .addHeader("lang", "" + LocaleUtil.getLanguage())
                .build();
        // enqueue runs the call on OkHttp's dispatcher threads, so the callback below does not run
        // on the caller's thread.
        client.newCall(request).enqueue(createCallback(listener));
    }

    /**
     * Adapts OkHttp's Callback to LoadListener, whose onError(exception, result) is the single
     * completion call: a null exception together with a JsonObject means the HTTP exchange
     * succeeded.
     */
    private Callback createCallback(final LoadListener<JsonObject> listener) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(e, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only status 200 is parsed. Any other status, including other 2xx codes, is
                // reported as a NetworkErrorException with no body.
                if (response != null && response.code() == HttpURLConnection.HTTP_OK) {
                    try {
                        String res = response.body().string();
                        // A body that is not a JSON object makes the parser or getAsJsonObject
                        // throw, and the catch below reports that exception.
                        final JsonObject json = new JsonParser().parse(res).getAsJsonObject();
                        listener.onError(null, json);
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                        listener.onError(e, null);
                    }
                } else {
                    listener.onError(new NetworkErrorException(), null);
                }
            }
        };
    }

    public void post(String url, Map<String, String> params, ResponseListener listener) {
        postToAltServer(url, params, CacheMode.CACHE_DEFAULT, listener);
    }

    public void postToMainServer(String url, Map<String, String> params, ResponseListener listener) {
        postWithCache(ServerConfig.getMockUrl(), url, params, CacheMode.CACHE_DEFAULT, listener);
    }

    public void postWithCacheMode(String url, Map<String, String> params, long cacheMode, ResponseListener listener) {
        postWithCache(ServerConfig.getMockUrl(), url, params, cacheMode, listener);
    }

    public void postToAltServer(String url, Map<String, String> params, long cacheMode, ResponseListener listener) {
        postWithCache(ServerConfig.getConsumerApiUrl(), url, params, cacheMode, listener);
    }

    /**
     * Follows the same flow as getWithCache, and the cache key is again built before postAsync
     * signs the map.
     */
    public void postWithCache(String domainUrl, final String url, Map<String, String> params, long cacheMode, ResponseListener listener) {
        Logger.i("path: " + url);
        if (null == params) {
            params = new HashMap<>();
        }
        if (tryReadCache(url, params, cacheMode, listener)) return;
        if (!checkNetwork(url, listener)) return;
        final long time = AppConfig.getCurrentTime();
        postAsync(domainUrl, url, params, cacheMode == CacheMode.CACHE_DEFAULT ?
                createJsonCallback(listener, url, time) :
                createJsonCallbackWithCache(listener, cacheMode, buildCacheKey(url, params), url, time));
    }

    /**
     * params must be non-null because buildFormBody signs it in place; postWithCache guarantees
     * this. Unlike getAsync, the parameters travel in a form body and the URL has no query string.
     */
    public void postAsync(String domainUrl, String url, Map<String, String> params, LoadListener<JsonObject> listener) {
        String targetUrl = domainUrl + url;
        RequestBody formBody = buildFormBody(params);
        Request request = new Request.Builder().url(targetUrl).post(formBody)
                .addHeader("equipmentId", "" + DeviceUtil.getDeviceId(app))
                .addHeader("system", "android")
                .addHeader("version", "" + GlobalEnv.getVersionCode())
                .addHeader("appVersion", "" + GlobalEnv.getVersionCode())
                .addHeader("screenSize", "" + DeviceUtil.getScreenSize(app))
                .addHeader("sysVersion", "" + Build.VERSION.SDK_INT)
                .addHeader("network", "" + DeviceUtil.getNetworkType(app))
                .addHeader("deviceBrand", "" + urlEncodeIfNeeded(DeviceUtil.getDeviceBrand()))
                .addHeader("sessionId", "" + UserCache.getSessionId())
                .addHeader("lang", "" + LocaleUtil.getLanguage())
                .build();
        client.newCall(request).enqueue(createCallback(listener));
    }

    public void uploadFile(String url, String catalogName, String mimeType, String filePath, ResponseListener listener) {
        uploadFileToUrl(ServerConfig.getUploadUrl(), url, catalogName, mimeType, filePath, listener);
    }

    /**
     * If the file does not exist, the method returns without sending anything and without calling
     * the listener. The request carries neither a signature nor device headers. urlHost is the
     * endpoint, url is sent as the "path" form field, and url is also the label used in error
     * tracking.
     */
    public void uploadFileToUrl(String urlHost, String url, String catalogName, String mimeType, String filePath, ResponseListener listener) {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        RequestBody body = RequestBody.create(MediaType.parse(mimeType), file);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(catalogName, file.getName(), body)
                .addFormDataPart("path", url)
                .build();
        Request request = new Request.Builder()
                .url(urlHost)
                .post(requestBody)
                .build();
        long time = AppConfig.getCurrentTime();
        // Reuses createJsonCallback, so the JSON reply becomes an ApiResponse delivered through
        // mainHandler and nothing is cached.
        client.newCall(request).enqueue(createCallback(createJsonCallback(listener, url, time)));
    }

    /**
     * Signs first, so uid, timestamp, appKey, token and sign all become form fields.
     */
    protected RequestBody buildFormBody(Map<String, String> params) {
        signParams(params);
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    /**
     * Changes params in place. uid is added only when absent, while timestamp and appKey overwrite
     * any values the caller gave. Null or empty values become "", and a null token is added as the
     * text "null".
     */
    private void signParams(Map<String, String> params) {
        if (!params.containsKey("uid")) {
            params.put("uid", UserCache.getUserId());
        }
        params.put("timestamp", String.valueOf(AppConfig.getCurrentTime()));
        params.put("appKey", "100010");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (TextUtils.isEmpty(entry.getValue())) {
                entry.setValue("");
            }
        }
        //后面生成签名
        params.put("token", UserCache.getToken() + "");
        // Removes a null key, which a HashMap permits, so it cannot reach the key array.
        params.remove(null);
        // The arrays are sized after every insertion and removal, so keys[i] and values[i] line up
        // for each entry, in the map's iteration order at this moment.
        String[] keys = new String[params.size()];
        String[] values = new String[params.size()];
        int i = 0;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            keys[i] = entry.getKey();
            String v = entry.getValue();
            if (v == null) {
                v = "";
                params.put(keys[i], v);
            }
            values[i] = v;
            i++;
        }
        String signature = SignUtil.getSignature(app, keys, values);
        // sign is added after the arrays are filled, so the signature covers every other parameter
        // but not itself.
        params.put("sign", signature);
    }

    /**
     * Streams the response into file and reports whole-percent progress only when it rises.
     * Completion is signalled with onError(null, file). All listener calls run on OkHttp's thread
     * and are not posted to mainHandler.
     */
    public void download(String url, final File file, final LoadListener<File> listener) {
        Request request = new Request.Builder().get().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(e, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                int progress = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // A failed status is reported before the output stream is opened, so an
                    // existing file is left as it was.
                    if (!response.isSuccessful()) {
                        listener.onError(new NetworkErrorException(), null);
                        return;
                    }
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // For example, total 10000 and sum 2048 give (int) 20.48 = 20. When the
                        // length is unknown, contentLength returns -1, the result is negative, and
                        // onProgress is never called.
                        int progressInt = (int) (sum * 1.0f / total * 100);
                        if (progressInt > progress) {
                            progress = progressInt;
                            listener.onProgress(progress);
                        }
                    }
                    fos.flush();
                    listener.onError(null, file);
                } catch (IOException e) {
                    listener.onError(e, null);
                } finally {
                    IoUtils.closeQuietly(is, fos);
                }
            }
        });
    }

    //**************cache api
    private LoadListener<JsonObject> createJsonCallback(final ResponseListener listener, final String url, final long time) {
        // CACHE_DEFAULT with a null key means the shared converter never writes to FileCache.
        return createJsonCallbackWithCache(listener, CacheMode.CACHE_DEFAULT, null, url, time);
    }

    /**
     * Builds the client with 30-second connect and read timeouts, a hostname verifier that defers
     * to the platform default, and a TLS socket factory based on the platform's default trust
     * manager.
     */
    private void initClient() {
        clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(30000, TimeUnit.MILLISECONDS)
                .readTimeout(30000, TimeUnit.MILLISECONDS)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                });
        SSLContext sslContext = null;
        X509TrustManager trustManager = null;
        try {
            trustManager = defaultTrustManager();
            sslContext = SSLContext.getInstance("TLS");
            try {
                sslContext.init(null, trustManager != null ? new TrustManager[]{trustManager} : null, null);
            } catch (KeyManagementException e) {
                Logger.e(Log.getStackTraceString(e));
            }
        } catch (NoSuchAlgorithmException e) {
            Logger.e(Log.getStackTraceString(e));
        } catch (KeyStoreException e) {
            Logger.e(Log.getStackTraceString(e));
        }
        // The TlsSocketFactory is installed only when both the TLS context and a trust manager
        // were obtained. Otherwise OkHttp keeps its own default socket factory.
        if (sslContext != null && trustManager != null) {
            try {
                TlsSocketFactory factory = new TlsSocketFactory(new TrustManager[]{trustManager});
                clientBuilder.sslSocketFactory(factory, trustManager);
            } catch (KeyManagementException | NoSuchAlgorithmException e) {
                Logger.e(Log.getStackTraceString(e));
            }
        }
        // clientBuilder is kept after this build, so setProxy and clearProxy can rebuild the
        // client with the same timeouts and TLS settings.
        client = clientBuilder.build();
    }

    /**
     * Initializing the factory with a null KeyStore loads the system's default trusted
     * certificates. The first X509TrustManager found is returned, or null if there is none.
     */
    private static X509TrustManager defaultTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        return null;
    }

    /**
     * The rebuild runs on a new thread, so requests started before that thread finishes still use
     * the previous client.
     */
    public void setProxy(final String host, final int port) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                clientBuilder.proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port)));
                client = clientBuilder.build();
            }
        }).start();
    }

    /**
     * Unlike setProxy, this rebuilds the client synchronously on the calling thread.
     */
    public void clearProxy() {
        clientBuilder.proxy((Proxy) null);
        client = clientBuilder.build();
    }

    /**
     * Turns the JSON envelope into an ApiResponse. Success requires no exception and a JSON "code"
     * equal to 1. On success, errorCode (default "0") becomes the code, and "data" becomes the
     * payload as an array, an object or a string, with a missing or null value stored as "". Every
     * outcome ends by posting listener.onResult through mainHandler.
     */
    private LoadListener<JsonObject> createJsonCallbackWithCache(final ResponseListener listener, final long cacheMode,
                                                                 final String cacheKey, final String url, final long time) {
        return new LoadListener<JsonObject>() {

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onError(final Exception e, final JsonObject json) {
                final ApiResponse apiResponse = new ApiResponse();
                if (e == null && json != null && json.get("code") != null
                        && !json.get("code").isJsonNull() && json.get("code").getAsInt() == 1) {
                    apiResponse.setSuccess(true);
                    apiResponse.setMessage("success");
                    apiResponse.setCode(json.has("errorCode") ? (json.get("errorCode").isJsonNull() ? "0" : json.get("errorCode").getAsString()) : "0");
                    try {
                        apiResponse.setData(json.get("data") != null && !json.get("data").isJsonNull() ? (json.get("data").isJsonArray() ? json.get("data").getAsJsonArray() : (json.get("data").isJsonObject() ? json.get("data").getAsJsonObject() : json.get("data").getAsString())) : "");
                        apiResponse.setJson(json);
                        // cacheMode itself is stored as the expiry, so files written with
                        // CACHE_FOREVER (-1) or NO_CACHE (0) never count as expired in CacheMeta.
                        if (cacheMode != CacheMode.CACHE_DEFAULT && !TextUtils.isEmpty(cacheKey)) {
                            FileCache.writeCache(app, cacheKey, apiResponse.getDataString(), cacheMode);
                        }
                    } catch (UnsupportedOperationException exception) {
                        // If a conversion throws UnsupportedOperationException, success is reset
                        // to false while the message stays "success".
                        apiResponse.setSuccess(false);
                        Logger.e(Log.getStackTraceString(exception));
                    }
                } else {
                    // The exception type only picks a default message. Other exceptions, such as
                    // plain IOExceptions from onFailure, leave the message unset. json is non-null
                    // only for a 200 body whose code was not 1.
                    if (e != null) {
                        if (e instanceof TimeoutException) {
                            apiResponse.setMessage(app.getResources().getString(R.string.lib_network_server_error));
                        } else if (e instanceof NetworkErrorException) {
                            apiResponse.setMessage(app.getResources().getString(R.string.lib_network_server_connect_error_genernal));
                        }
                    }
                    if (json != null) {
                        try {
                            apiResponse.setCode(json.has("errorCode") ? (json.get("errorCode").isJsonNull() ? "0" : json.get("errorCode").getAsString()) : "0");
                            apiResponse.setMessage(json.get("message") != null && !json.get("message").isJsonNull() ? json.get("message").getAsString() : "");
                            // errorCode 403, 4004 or 4001 replaces the server's message with the
                            // login-expired text and posts LoginExpiredEvent on mainHandler's
                            // thread.
                            if (apiResponse.getCodeAsInt() == 403
                                    || apiResponse.getCodeAsInt() == 4004
                                    || apiResponse.getCodeAsInt() == 4001) {
                                apiResponse.setMessage(app.getString(R.string.lib_network_login_expired));
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        BusProvider.getBus().post(new LoginExpiredEvent());
                                    }
                                });
                            }

                            // HttpError is tracked only here, with the time elapsed since the
                            // request began; for example, a start of 1000 and a current time of
                            // 1350 give "deltaTime:350". Failures without a JSON body are not
                            // tracked.
                            Map<String, String> map = new HashMap<>();
                            map.put("url", url);
                            final String deltaTime = "deltaTime:" + (AppConfig.getCurrentTime() - time);
                            try {
                                EventUtils.trackEvent("HttpError", deltaTime, map);
                            } catch (Throwable ignore) {
                            }
                        } catch (UnsupportedOperationException exception) {
                            apiResponse.setMessage("");
                            Logger.e(Log.getStackTraceString(exception));
                        }
                    }
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult(apiResponse);
                    }
                });
            }
        };
    }

    //*******************private utils
    private String buildCacheKey(String url, Map<String, String> params) {
        // Joins url with each key and value in iteration order and returns the decimal
        // String.hashCode of the result. For example, "/list" with {page=2} hashes "/listpage2".
        // Different maps can give the same key: {a=12} and {a1=2} both add "a12".
        StringBuilder paramKey = new StringBuilder();
        paramKey.append(url);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            paramKey.append(entry.getKey())
                    .append(entry.getValue());
        }
        return String.valueOf(paramKey.toString().hashCode());
    }


    /**
     * Example: {a=1, b=2} yields "?a=1&b=2" in map iteration order. Values are percent-encoded.
     * An empty or null map yields "".
     */
    private String buildQueryString(Map<String, String> params) {
        if (params != null && params.size() >= 1) {
            StringBuilder sb = new StringBuilder();
            int i = 0;
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Keys are not encoded, and empty keys are skipped.
                if (!TextUtils.isEmpty(entry.getKey())) {
                    if (i == 0) {
                        sb.append("?");
                    }
                    sb.append(entry.getKey()).append("=").append(Uri.encode(entry.getValue()));
                    i++;
                    // A skipped key still counts in params.size(), which can leave a trailing '&'.
                    // For example, {a=1, ""=x} iterated in that order gives "?a=1&".
                    if (i < params.size()) {
                        sb.append("&");
                    }
                }
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * Removes "\n" characters. If every remaining character is printable ASCII or a tab, the text
     * is returned unchanged. Otherwise the whole string is URL-encoded as UTF-8, so "ü" becomes
     * "%C3%BC" and spaces become "+". Null becomes "".
     */
    private static String urlEncodeIfNeeded(String toBeEncode) {
        if (toBeEncode == null) return "";
        toBeEncode = toBeEncode.replace("\n", "");
        int length = toBeEncode.length();
        for (int i = 0; i < length; i++) {
            char c = toBeEncode.charAt(i);
            if (c > 31 && c < 127 || c == '\t') {
                continue;
            }
            try {
                return URLEncoder.encode(toBeEncode, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Logger.e(Log.getStackTraceString(e));
            }
        }
        return toBeEncode;
    }
}
