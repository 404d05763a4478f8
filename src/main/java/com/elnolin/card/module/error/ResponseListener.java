package com.elnolin.card.module.error;

/**
 * HttpManager delivers every result through onResult; listeners override onResponse or onSuccess.
 */
public abstract class ResponseListener {

    public void onResponse(ApiResponse response) {
        onSuccess(response);
    }

    public void onSuccess(ApiResponse response) {
    }

    public void onResult(ApiResponse response) {
        onResponse(response);
    }
}
