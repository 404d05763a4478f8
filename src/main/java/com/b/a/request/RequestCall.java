/*
 * Handle for one request: run it as a typed call, file download or upload, cancel it, and query
 * its state.
 */
package com.b.a.request;

import com.http.request.Request;

import java.io.File;

public interface RequestCall {
    void cancel();

    <T> void enqueue(Callback<T> callback);

    void download(File file, Callback<File> callback);

    <T> void upload(Callback<T> callback);

    boolean isCanceled();

    boolean isFinished();

    Request getRequest();
}
