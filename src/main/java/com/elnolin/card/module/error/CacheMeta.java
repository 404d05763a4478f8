/*
 * Keeps a per-key expiry value in a private SharedPreferences file, shared through one lazily
 * created instance, so FileCache can tell whether a cached file may still be read. setExpiry saves
 * with apply, which writes in the background, and isExpired compares the stored value with the
 * current wall-clock time.
 */
package com.elnolin.card.module.error;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheMeta {
    private static final String PREF_NAME = "CACHE_META_PREF";

    private static volatile CacheMeta instance;
    private final SharedPreferences prefs;

    public static CacheMeta getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheMeta.class) {
                instance = new CacheMeta(context);
            }
        }
        return instance;
    }

    private CacheMeta(Context context) {
        // Takes the application context, so the shared instance does not hold on to whichever
        // Context was passed first.
        prefs = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setExpiry(String key, long expiry) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, expiry);
        editor.apply();
    }

    public long getExpiry(String key) {
        // A key that was never written returns CACHE_DEFAULT (1). isExpired treats that as a
        // deadline 1 ms after the epoch, so it always reports the key as expired.
        return prefs.getLong(key, CacheMode.CACHE_DEFAULT);
    }

    public boolean isExpired(String key) {
        long expiry = getExpiry(key);
        // -1 and 0 mean no deadline. Any other value is an absolute time in epoch milliseconds;
        // for example, 5000 counts as expired once currentTimeMillis reaches 5000.
        if (expiry == CacheMode.CACHE_FOREVER || expiry == CacheMode.NO_CACHE) return false;
        return System.currentTimeMillis() >= getExpiry(key);
    }
}
