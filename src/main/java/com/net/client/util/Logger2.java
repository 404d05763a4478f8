package com.net.client.util;

/**
 * Static forwarders. Callers choose the level by method, and logWithTag uses the caller's tag.
 */
public class Logger2 {
    private static final String TAG = "AcmeNet";

    public static void info(String content) {
        com.c.a.h.f(content);
    }

    public static void debug(String content) {
        com.c.a.h.c(content);
    }

    public static void warn(String content) {
        com.c.a.h.g(content);
    }

    public static void error(String content) {
        com.c.a.h.e(content);
    }

    public static void logWithTag(String tag,String content){
        com.c.a.h.e().b().e().a(tag).c(content);
    }
}
