/*
 * Thin static wrapper over XLog's default logger for four levels, plus a tagged debug call that
 * uses a one-off logger with thread info, a border and no stack trace.
 */
package com.net.client.util;

import com.elvishew.xlog.XLog;

public class Logger {
    private static final String TAG = "AcmeNet";

    public static void info(String content) {
        XLog.i(content);
    }

    public static void debug(String content) {
        XLog.d(content);
    }

    public static void warn(String content) {
        XLog.w(content);
    }

    public static void error(String content) {
        XLog.e(content);
    }

    public static void logWithTag(String tag,String content){
        XLog.t().b().nst().tag(tag).d(content);
    }
}
