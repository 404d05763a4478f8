/*
 * Derives request-related values from ServerConfig's consumer API address, so each result follows
 * the build type and debug URL at call time.
 */
package com.elnolin.card.module.base.constants;

import android.net.Uri;

import com.elnolin.card.module.base.config.ServerConfig;

public class AppConfig {

    public static String getConsumerApiUrl() {
        return ServerConfig.getConsumerApiUrl();
    }

    public static String getUploadFilesUrl() {
        return getConsumerApiUrl() + "/files/";
    }

    public static String getIfileUrl() {
        return getUploadFilesUrl();
    }

    public static String getCookieDomain() {
        return Uri.parse(getConsumerApiUrl()).getHost();
    }

    public static String getMapKey() {
        return "100010";
    }

    public static String getAppSecret() {
        return "YOUR_APP_SECRET";
    }
}
