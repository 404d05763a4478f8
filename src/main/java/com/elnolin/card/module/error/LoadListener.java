package com.elnolin.card.module.error;

/**
 * Success is reported as onError(null, result).
 */
public interface LoadListener<T> {

    void onProgress(int progress);

    void onError(Exception e, T result);
}
