/*
 * Provides one shared pair of executors, created eagerly when the class loads.
 */
package com.elnolin.card.module.base.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 全局线程池：磁盘IO线程与主线程
 */
public class AppExecutors {

    private static final AppExecutors INSTANCE = new AppExecutors();

    /**
     * A single thread runs disk tasks one at a time in submission order; it is never shut down.
     */
    private final Executor diskIO = Executors.newSingleThreadExecutor();

    private final Executor mainThread = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Posts even when already on the main thread, so the command runs later rather than
            // inline.
            handler.post(command);
        }
    };

    public static AppExecutors getInstance() {
        return INSTANCE;
    }

    public Executor getDiskIO() {
        return diskIO;
    }

    public Executor getMainThread() {
        return mainThread;
    }
}
