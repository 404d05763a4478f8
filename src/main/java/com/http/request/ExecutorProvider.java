/*
 * Lazily creates one cached thread pool shared by every caller of getExecutor.
 */
package com.http.request;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorProvider {
    /**
     * volatile plus the second null check inside the lock make concurrent first calls build only
     * one pool.
     */
    private static volatile ExecutorService executor;

    public static ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (ExecutorProvider.class) {
                if (executor == null) {
                        executor = Executors.newCachedThreadPool();
                }
            }
        }
        return executor;
    }


}
