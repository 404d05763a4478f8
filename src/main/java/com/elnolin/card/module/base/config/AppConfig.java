/*
 * Resolves server addresses from JVM system properties on every call, with a fixed fallback when a
 * property is unset; ServerConfig chooses between the release address and the switchable
 * debugConsumerApiUrl.
 */
package com.elnolin.card.module.base.config;

/**
 * 服务器地址：均来自系统属性 card.server（socket.io 地址为 card.socket，未设时同 card.server；协议页面地址为 card.pages）；debugConsumerApiUrl 为调试菜单切换的地址
 */
public class AppConfig {

    /**
     * Read once when the class loads, so later changes to card.server do not reach it.
     */
    public static final String defaultConsumerApiUrl = getReleaseConsumerApiUrl();

    public static String debugConsumerApiUrl = defaultConsumerApiUrl;

    public static String getReleaseConsumerApiUrl() {
        return System.getProperty("card.server", "http://127.0.0.1:8080");
    }

    public static String getDailyConsumerApiUrl() {
        return getReleaseConsumerApiUrl();
    }

    public static String getPreConsumerApiUrl() {
        return getReleaseConsumerApiUrl();
    }

    public static String getWebSocketUrl() {
        // The fallback follows the build type through ServerConfig, so non-release builds fall
        // back to debugConsumerApiUrl.
        return System.getProperty("card.socket", ServerConfig.getConsumerApiUrl());
    }

    public static String getPagesUrl() {
        return System.getProperty("card.pages", "https://pages.cardapp.example");
    }
}
