/*
 * One request's execution: run it synchronously, attach callbacks, cancel it, and read back its
 * request and configuration.
 */
package com.http.request;

import java.io.IOException;

/**
 * desc: 能给一个该类的实例执行网络请求的任务
 */
public interface HttpCall {

    Response execute() throws IOException;

    void addCallback(Callback callback);

    void addUploadCallback(Callback callback);

    void cancel();

    boolean isCanceled();

    Request getRequest();

    HttpConfig getConfig();
}
