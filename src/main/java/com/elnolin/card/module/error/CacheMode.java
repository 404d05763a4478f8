/*
 * Named values for a request's cacheMode, which CacheMeta also stores as expiry sentinels.
 */
package com.elnolin.card.module.error;

public class CacheMode {

    public static final long NO_CACHE = 0L;
    public static final long CACHE_FOREVER = -1L;
    public static final long CACHE_DEFAULT = 1L;
}
