/*
 * Receives a progress value, as an int, while work advances.
 */
package com.b.a.request;

public interface ProgressListener {
    void onProgress(int progress);
}
