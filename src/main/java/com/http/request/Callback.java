/*
 * Receives the outcome of a call: either a response or a failure.
 */
package com.http.request;

public interface Callback {
    void onResponse(Response response);

    void onFailure(Throwable e);
}
