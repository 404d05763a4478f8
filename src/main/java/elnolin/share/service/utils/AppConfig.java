package elnolin.share.service.utils;

import android.content.Context;

import com.net.client.util.AppContext;
import com.net.client.util.Logger;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.util.HashMap;
import java.util.Map;

/**
 * Share-service settings and its event bus. The context is the one the network library was
 * initialised with. No token, fallback api or image server is configured by the app, so requests
 * are never dropped for a token change, always go through the gateway, and images are not uploaded.
 */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();
    private static String token;
    private static String imageServerUrl;
    private static final Map<String, String> fallbackApis = new HashMap<>();
    private static boolean gatewayRequest;
    private final Bus eventBus = new Bus(ThreadEnforcer.ANY);
    private boolean gatewayEnabled = true;

    public static AppConfig getInstance() {
        return instance;
    }

    public Bus getEventBus() {
        return eventBus;
    }

    public boolean isGatewayEnabled() {
        return gatewayEnabled;
    }

    public Context getContext() {
        return AppContext.getContext();
    }

    public static String getToken() {
        return token;
    }

    public static String getImageServerUrl() {
        return imageServerUrl;
    }

    public static Map<String, String> getFallbackApis() {
        return fallbackApis;
    }

    public static void setGatewayRequest(boolean gateway) {
        gatewayRequest = gateway;
    }

    /**
     * Errors are logged; showMessage tells whether the user was shown a dialog for it.
     */
    public static void reportError(String code, String msg, boolean showMessage) {
        Logger.error("share-service error " + code + ": " + msg + (showMessage ? " (shown)" : ""));
    }
}
