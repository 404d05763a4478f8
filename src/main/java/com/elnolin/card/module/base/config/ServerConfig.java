package com.elnolin.card.module.base.config;

import com.elnolin.card.module.base.GlobalEnv;

/**
 * Release builds use the release URL; other build types use the debug menu's URL.
 */
public class ServerConfig {

    public static String getConsumerApiUrl() {
        return GlobalEnv.isRelease() ? AppConfig.getReleaseConsumerApiUrl() : AppConfig.debugConsumerApiUrl;
    }

    public static String getMockUrl() {
        return getConsumerApiUrl();
    }

    public static String getUploadUrl() {
        return getConsumerApiUrl() + "/upload";
    }
}
