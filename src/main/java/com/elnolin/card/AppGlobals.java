package com.elnolin.card;

import android.app.Application;

import com.elnolin.card.module.base.GlobalEnv;

import java.util.HashMap;
import java.util.Map;

/**
 * The running Application and the in-memory key/value cache the H5 pages share.
 */
public class AppGlobals {

    public static final Map<String, String> cache = new HashMap<>();

    public static Application getApplication() {
        return GlobalEnv.getGlobalApp();
    }
}
