/*
 * Turns the library's Request into an OkHttp call, runs it blocking or queued, and converts the
 * OkHttp response into the library's Response. buildCall maps the URL, query parameters, headers
 * and a body picked by content type, while addUploadCallback builds its own multipart POST. On
 * each path the config's interceptors get onStart before sending, then onSuccess or onError.
 * addCallback and execute keep their built call in the call field so cancel can reach it.
 */
package com.library.core.network.http.okhttp;

import android.support.annotation.NonNull;

import com.netlib.http.R;
import com.net.client.util.AppContext;
import com.net.client.util.Logger;
import com.net.client.util.RequestHelper;
import com.b.a.request.RequestException;
import com.http.request.Callback;
import com.http.request.HttpCall;
import com.http.request.HttpConfig;
import com.http.request.Request;
import com.http.request.RequestListener;
import com.http.request.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public class OkHttpCall implements HttpCall {

    private OkHttpClient client;
    private Request request;
    private HttpConfig config;
    /**
     * Null until addCallback or execute builds a call; until then cancel only sets the flag.
     */
    private Call call;
    /**
     * Set by cancel and read back only through isCanceled.
     */
    private boolean canceled;

    public OkHttpCall(Request request, OkHttpClient client, HttpConfig config) {
        this.client = client;
        this.request = request;
        this.config = config;
    }

    /**
     * Produces a call that has not been started; the caller enqueues or executes it.
     */
    private Call buildCall(OkHttpClient client, Request request) {
        String url = RequestHelper.appendQuery(request.getFullUrl(), request.getParams());
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder().url(url);

        if (request.getHeaders() != null) {
            requestBuilder.headers(Headers.of(request.getHeaders()));
        }

        if (RequestHelper.hasBody(request.getMethod())) {
            // The content type is compared as an exact string, so a value such as
            // "application/json" without the charset suffix ends in the exception below.
            if (request.getContentType().equals("application/x-www-form-urlencoded")) {
                FormBody.Builder formBuilder = new FormBody.Builder();
                Map<String, String> params = new HashMap<>(10);
                // Cookies from the config go in first and form parameters second, so a form
                // parameter wins on the same key: a cookie token=a and a form field token=b send
                // token=b.
                params.putAll(config.getCookies());
                params.putAll(request.getFormParams());
                for (Map.Entry<String, String> p : params.entrySet()) {
                    formBuilder.add(p.getKey(), p.getValue());
                }
                requestBuilder.method(request.getMethod(), formBuilder.build());
            } else if (request.getContentType().equals("application/json;charset=utf-8")) {
                RequestBody body = RequestBody.create(MediaType.parse(request.getContentType()),
                        request.getJsonBody());
                requestBuilder.method(request.getMethod(), body);
            } else if (request.getContentType().equals("text/xml")) {
                RequestBody body = RequestBody.create(MediaType.parse(request.getContentType()),
                        request.getXmlBody());
                requestBuilder.method(request.getMethod(), body);
            } else {
                // This escapes to the caller of addCallback or execute after onStart has already
                // been sent to the interceptors.
                throw new IllegalArgumentException("not support content-type:" + request.getContentType());
            }
        } else {
            // Methods that RequestHelper treats as bodiless get a null body.
            requestBuilder.method(request.getMethod(), null);
        }
        return client.newCall(requestBuilder.build());
    }

    @Override
    public void addCallback(final Callback callback) {
        // Interceptors see onStart before the call is built, so they see it even when buildCall
        // throws.
        this.notifyRequest(this.request);
        this.call = buildCall(this.client, this.request);
        this.call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // The caller's callback hears about a transport failure before the interceptors
                // do.
                callback.onFailure(e);
                OkHttpCall.this.notifyFailure(request, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) throws IOException {
                // Every HTTP response, error statuses included, goes through handleResponse, which
                // decides between success and failure.
                handleResponse(response, callback);
            }
        });
    }

    @Override
    public Response execute() throws IOException {
        this.notifyRequest(this.request);
        call = buildCall(this.client, this.request);
        // The parsed response is returned whatever its status code, and the interceptors get
        // onSuccess for it either way.
        Response response = parseResponse(call.execute());
        notifyResponse(request, response);
        return response;
    }

    @Override
    public void addUploadCallback(final Callback callback) {
        this.notifyRequest(this.request);
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url(RequestHelper.appendQuery(request.getFullUrl(), request.getParams()));
        Map<String, String> queries = new HashMap<>(10);
        // Config queries go in first and request headers overwrite them on the same name; the
        // merged map becomes the HTTP headers, not URL parameters.
        queries.putAll(config.getQueries());
        queries.putAll(request.getHeaders());
        requestBuilder.headers(Headers.of(queries));
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        // Plain form fields become text parts ahead of the file parts.
        Map<String, String> params = request.getFormParams();
        for (Map.Entry<String, String> p : params.entrySet()) {
            multipartBuilder.addFormDataPart(p.getKey(), p.getValue());
        }
        // The check runs after the text parts are built and after onStart, and the exception
        // reaches the caller directly.
        if (request.getFiles().size() == 0 && request.getFileLists().size() == 0) {
            throw new IllegalArgumentException("Please choose at least one file");
        } else {
            for (Map.Entry<String, Request.UploadPart> p : request.getFiles().entrySet()) {
                Request.UploadPart part = p.getValue();
                // A stream takes precedence when a part has both a stream and a file, and a part
                // with neither is skipped silently.
                if (part.stream != null) {
                    multipartBuilder.addFormDataPart(p.getKey(), part.name, InputStreamRequestBody.create(MediaType.parse("multipart/form-data"), part.stream));
                } else if (part.file != null) {
                    multipartBuilder.addFormDataPart(p.getKey(), part.name, RequestBody.create(MediaType.parse("multipart/form-data"), part.file));
                }
            }
            for (Map.Entry<String, List<Request.UploadPart>> lp : request.getFileLists().entrySet()) {
                List<Request.UploadPart> parts = lp.getValue();
                // A null list under a key adds no parts.
                if (parts != null) {
                    for (Request.UploadPart part : parts) {
                        if (part.stream != null) {
                            multipartBuilder.addFormDataPart(lp.getKey(), part.name, InputStreamRequestBody.create(MediaType.parse("multipart/form-data"), part.stream));
                        } else if (part.file != null) {
                            multipartBuilder.addFormDataPart(lp.getKey(), part.name, RequestBody.create(MediaType.parse("multipart/form-data"), part.file));
                        }
                    }
                }
            }
            // The upload is always sent as POST, whatever method the Request names.
            requestBuilder.post(multipartBuilder.build());
            okhttp3.Request okRequest = requestBuilder.build();
            client.newCall(okRequest).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onFailure(e);
                    OkHttpCall.this.notifyFailure(request, e);
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    handleResponse(response, callback);
                }
            });
        }
    }

    @Override
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        this.canceled = true;
    }

    @Override
    public boolean isCanceled() {
        return this.canceled;
    }

    @Override
    public Request getRequest() {
        return request;
    }

    @Override
    public HttpConfig getConfig() {
        return this.config;
    }

    /**
     * Three outcomes: no body gives a generic localized error, a non-success status gives the same
     * generic error to the callback, and anything else is a success.
     */
    private void handleResponse(okhttp3.Response response, Callback callback) {
        Response customResponse = parseResponse(response);
        if (customResponse.getBody() == null) {
            RequestException re = new RequestException(AppContext.getString(R.string.dn_server_error));
            callback.onFailure(re);
            notifyFailure(request, re);
        } else if (!customResponse.isSuccessful()) {
            RequestException re = new RequestException(AppContext.getString(R.string.dn_server_error));
            try {
                // Reading the error body uses up the response source. The interceptors get the
                // server's own text, or the read failure, while the callback only gets the generic
                // message.
                final String errorMessage = customResponse.readString();
                Logger.info(errorMessage);
                notifyFailure(request, new RequestException(errorMessage));
            } catch (IOException e) {
                e.printStackTrace();
                notifyFailure(request, e);
            }
            callback.onFailure(re);
        } else {
            // Interceptors run before the callback. The body source is still unread here, so the
            // callback has to consume it.
            notifyResponse(request, customResponse);
            callback.onResponse(customResponse);
        }
    }

    private Response parseResponse(okhttp3.Response response) {
        Response ret = new Response();
        ResponseBody okResponse = response.body();
        if (okResponse == null) {
            ret.setBody((BufferedSource) null);
        }

        ret.setStatusCode(response.code());
        ret.setContentLength(okResponse.contentLength());
        // The Response's url field receives the content type text, or an empty string when the
        // body declares none.
        ret.setUrl(okResponse.contentType() == null ? "" : okResponse.contentType().toString());

        Map<String, String> map = new HashMap<>(5);
        Headers headers = response.headers();
        // Headers are flattened into a map, so a repeated name keeps only its last value: two
        // Set-Cookie headers leave just the second.
        for (int i = 0; i < headers.size(); i++) {
            map.put(headers.name(i), headers.value(i));
        }
        ret.setHeaders(map);
        // The live network source is handed over without buffering, so whoever reads it reads
        // straight from the connection.
        ret.setBody(okResponse.source());

        return ret;
    }

    private void notifyResponse(Request request, Response response) {
        // Listeners run in the config's order, and one that throws stops the rest from being
        // notified.
        Iterator<RequestListener> it = config.getInterceptors().iterator();
        while (it.hasNext()) {
            it.next().onSuccess(request, response);
        }
    }

    private void notifyRequest(Request request) {
        for (RequestListener listener : config.getInterceptors()) {
            listener.onStart(request);
        }
    }

    private void notifyFailure(Request request, Throwable throwable) {
        for (RequestListener listener : config.getInterceptors()) {
            listener.onError(request, throwable);
        }
    }
}
