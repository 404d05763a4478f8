package com.elnolin.card.data.api;

import com.elnolin.card.module.error.ErrorInfo;

/**
 * Base of every API callback: the request failed or the server answered with an error.
 */
public interface FailureCallback {
    void onFailed(ErrorInfo errorInfo);
}
