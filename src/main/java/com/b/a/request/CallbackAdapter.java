/*
 * Base callback that forwards onSuccess and onFailure to handleSuccess and handleFailure.
 * Subclasses must implement the success handler, while failures are ignored unless handleFailure
 * is overridden.
 */
package com.b.a.request;

import android.support.annotation.Nullable;

public abstract class CallbackAdapter<T> implements Callback<T> {
  public abstract void handleSuccess(@Nullable T result);

  public void handleFailure(String code, String message) {
  }

  @Override
  public void onSuccess(@Nullable T result) {
    handleSuccess(result);
  }

  @Override
  public void onFailure(String code, String message) {
    handleFailure(code, message);
  }


}
