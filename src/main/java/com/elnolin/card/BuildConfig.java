package com.elnolin.card;

/**
 * Build constants. MODULES_NAME lists the route tables CardRouter loads, in order; a key in a
 * later table replaces the same key of an earlier one.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.elnolin.card";
    public static final String MODULES_NAME = "module-hybrid,app";
}
