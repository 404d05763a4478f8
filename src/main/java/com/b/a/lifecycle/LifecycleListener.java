package com.b.a.lifecycle;

/**
 * A listener that gets notified for state changes on lifecycle callbacks.
 */

public interface LifecycleListener {
    /**
     * Callback for when {@link Fragment#onStart()} is called.
     */
    void onStart();

    /**
     * Callback for when {@link Fragment#onPause()} is called.
     */
    void onPause(boolean isFinishing);

    /**
     * Callback for when {@link Fragment#onDestroy()} is called.
     */
    void onDestroy();

    /**
     * Callback for when {@link Fragment#onStop()} is called.
     */
    void onStop(boolean isFinishing);
}
