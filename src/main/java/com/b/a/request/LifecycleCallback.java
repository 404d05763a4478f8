/*
 * Callback that is also told when a request starts and finishes.
 */
package com.b.a.request;

public interface LifecycleCallback<T> extends Callback<T> {

  void onStart();

  void onFinish();
}
