/*
 * Turns an HTTP response into calls on the request's callback, posting them to the given Handler
 * so they run on its thread. Stream callbacks receive the body stream and string callbacks the raw
 * body text. Any other callback gets the body parsed by the configured ResultParser into a
 * Response, which is routed by code: 1 goes to onSuccess, and 0 or any other code goes to
 * onFailure. A posted failure notifies the config listeners before the callback, and each posted
 * outcome ends with onFinish for LifecycleCallback instances.
 */
package com.net.client.util;

import android.os.Handler;

import com.b.a.request.Callback;
import com.b.a.request.LifecycleCallback;
import com.b.a.request.Response;
import com.b.a.request.StreamCallback;
import com.b.a.request.StringCallback;
import com.http.request.HttpConfig;
import com.http.request.HttpConfig.Listener;
import com.http.request.Request;
import com.netlib.http.R;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class CallbackDispatcher {

    private static final String STRING_CLASS_NAME = "class java.lang.String";
    private static final String LIST_TYPE_NAME = "List";
    /**
     * Error code used for response codes other than 0 or 1.
     */
    private static final String INVALID_CODE_MESSAGE = "CODE IS NOT 0 OR 1";
    /**
     * Error code posted when delivering data raises ClassCastException.
     */
    private static final String UNKNOWN_ERROR_KEY = "UNKNOWN_ERROR";
    /**
     * Error code that postNetError uses for transport failures.
     */
    private static final String NET_ERROR_KEY = "NET_ERROR";



    private static final int OK_CODE = 1;
    private static final int FAIL_CODE = 0;

    /**
     * Parsing & Dispatching network response.
     **/
    @SuppressWarnings("all")
    public static <T> void dispatch(final com.http.request.Response re, Request request,
                                    HttpConfig config, final Callback<T> callback,Handler handler)
            throws IOException {

        // Runs on the current thread, without a Handler post and without finishCallback.
        if (callback instanceof  StreamCallback){
             ((StreamCallback)callback).onSuccess(re.getBodyStream());
        }else if(callback instanceof  StringCallback){
            // The body text is posted as is, with no JSON parsing.
            postSuccess(re.readString(), (StringCallback) callback,handler);
        }else {

            String body;
            Type responseType;
            responseType = request.getResponseType();

            // A null useCache on the request falls back to config.isLogEnabled(). The value only
            // reaches the listeners.
            final boolean useCache = request.getUseCache() == null ? config
                    .isLogEnabled() : request.isUseCache();

            // An explicit response type on the request takes priority. Otherwise the type comes
            // from the callback's generic argument and may be null.
            if (responseType == null) {
                responseType = resolveCallbackType(callback);
            }

            // A failing read throws IOException to the caller of dispatch.
            body = re.readString();

            List<Listener> listeners = config.getListeners();

            parseAndDispatch(body, config.getJsonUtils(), callback, useCache, listeners, responseType,handler);
        }

    }

    /**
     * onSuccess and onFinish run inside one posted Runnable, so onFinish always follows onSuccess.
     */
    public static <T> void postSuccess(final T data, final Callback<T> callback,Handler handler) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(data);
                finishCallback(callback, false);
            }
        });
    }

    /**
     * Inside the posted Runnable the order is listeners, then onFailure, then onFinish.
     */
    public static void postError(final String code, final String message,
                                 final boolean useCache, final List<Listener> listeners,
                                 final Callback callback,Handler handler) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyInterceptors(code, message, useCache, listeners);
                callback.onFailure(code, message);
                finishCallback(callback, false);
            }
        });

    }

    public static <T> void postNetError(String ex,
                                        Callback<T> callback, boolean useCache,
                                        List<Listener> listeners,Handler handler) {
        postError(NET_ERROR_KEY, ex, useCache, listeners, callback,handler);
    }

    /**
     * Reads the first type argument of the first generic interface, or of the generic superclass
     * when the class implements no interface directly. For example, new Callback<User>(){} gives
     * User. It returns null when that type is raw, even if the superclass is parameterized, and
     * also when the superclass is plain Object.
     */
    public static Type resolveCallbackType(Object callback) {
        Type genericSuperclass;
        Type[] genericInterfaces = callback.getClass().getGenericInterfaces();
        if (genericInterfaces.length == 0) {
            genericSuperclass = callback.getClass().getGenericSuperclass();
            if (genericSuperclass instanceof Class<?>) {
                return null;
            }
            genericSuperclass = ((ParameterizedType) genericSuperclass)
                    .getActualTypeArguments()[0];
        } else {
            genericSuperclass = genericInterfaces[0];

            if (genericSuperclass instanceof Class<?>) {
                return null;
            }

            genericSuperclass = ((ParameterizedType) genericSuperclass)
                    .getActualTypeArguments()[0];
        }

        return genericSuperclass;
    }

    @SuppressWarnings("ALL")
    public static  <T> void parseAndDispatch(String body, ResultParser jsonUtils, Callback<T> callback,
                                             boolean useCache, List<Listener> listeners, Type responseType,Handler handler) {
        // The parser decides the code, message and data. The response code alone selects the
        // branch below.
        Response<T> response = jsonUtils.parseResponse(body, responseType);
        dispatchResult( response, callback, useCache, listeners,handler);
    }

    private static <T> void dispatchResult(Response<T> response, Callback<T> callback, boolean useCache, List<Listener> listeners,Handler handler) {

        // success
        if (response.getCode() == OK_CODE) {
            try {
                postSuccess(response.getData(), callback,handler);
            } catch (ClassCastException e) {
                e.printStackTrace();
                postError(UNKNOWN_ERROR_KEY, e.toString(),
                        useCache, listeners, callback,handler);
            }
            // error
        } else if (response.getCode() == FAIL_CODE) {

            // The value that the parsers store with setUrl, read from the errorCode field, is
            // passed as the error code.
            postError(response.getUrl(), response.getMessage(),
                    useCache, listeners, callback,handler);

            // unknown error
        } else {
            String message = response.getMessage();
            // A missing or empty message is replaced by a localized server-error string. This goes
            // through AppContext, so it requires AppContext.init.
            if (response.getMessage() == null
                    || "".equals(response.getMessage())) {
                message = AppContext.getString(R.string.dn_server_error);
            }
            postError(INVALID_CODE_MESSAGE, message, useCache, listeners, callback,handler);
        }
    }

    @SuppressWarnings("all")
    private static void notifyInterceptors(String code, String message,
                                           boolean useCache, List<Listener> listeners) {
        // A null listener list is allowed and simply skipped.
        if (listeners != null) {
            for (Listener listener : listeners) {
                listener.onEvent(code, message, useCache);
            }
        }
    }

    @SuppressWarnings("all")
    public static void finishCallback(Callback callback, boolean start) {
        if (callback instanceof LifecycleCallback) {
            if (start) {
                ((LifecycleCallback) callback).onStart();
            } else {
                ((LifecycleCallback) callback).onFinish();
            }
        }
    }
}
