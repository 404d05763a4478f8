package com.elnolin.card.data.entity.config;

import com.google.gson.JsonObject;

/**
 * A route the server maps: a host/path link opens androidTargetClass with params, or a remote
 * (web) page.
 */
public class RouterConfig {
    private String host;
    private String path;
    private boolean remote;
    private String androidTargetClass;
    private JsonObject params;

    public String getHost() { return host; }
    public String getPath() { return path; }
    public boolean isRemote() { return remote; }
    public String getAndroidTargetClass() { return androidTargetClass; }
    public JsonObject getParams() { return params; }
}
