/*
 * Hooks called around a request: at start, on error and on success.
 */
package com.http.request;

/**
 * 请求监听器
 */
public interface RequestListener {
    void onStart(Request request);

    void onError(Request request, Throwable e);

    void onSuccess(Request request, Response response);
}
