/*
 * Forwards analytics events to TCAgent, always with the application from GlobalEnv as context;
 * trackEvent, logEvent and post are plain aliases that end in the same two onEvent overloads.
 */
package com.elnolin.card.module.base.utils;

import com.tendcloud.tenddata.TCAgent;
import com.elnolin.card.module.base.GlobalEnv;

import java.util.Map;

public class EventUtils {
    public static void onEvent(String label) {
        TCAgent.onEvent(GlobalEnv.getGlobalApp(), label);
    }

    /**
     * The id, the label and a raw map of extra attributes go straight to TCAgent.
     */
    public static void onEvent(String id, String label, Map map) {
        TCAgent.onEvent(GlobalEnv.getGlobalApp(), id, label, map);
    }

    public static void trackEvent(String label) {
        onEvent(label);
    }

    public static void trackEvent(String id, String label, Map map) {
        onEvent(id, label, map);
    }

    public static void logEvent(String label) {
        onEvent(label);
    }

    public static void post(String label) {
        onEvent(label);
    }
}
