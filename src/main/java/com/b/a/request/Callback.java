/*
 * Result callback that receives a nullable value, or a failure code and message.
 */
package com.b.a.request;

import android.support.annotation.Nullable;

public interface Callback<T> {

    void onSuccess(@Nullable T result);

    void onFailure(String code, String message);
}
