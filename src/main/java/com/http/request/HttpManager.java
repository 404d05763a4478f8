/*
 * One-time process-wide setup: the first init call stores the application context and debug flag
 * and configures logging; later calls do nothing, so the debug flag cannot change afterwards.
 */
package com.http.request;

import android.app.Application;

import com.net.client.util.AppContext;

public class HttpManager {
    private static boolean debug;
    private static boolean initialized;
    private static String tag = "EXAMPLE-NET";

    public static void init(boolean debug, Application context) {
        if (!initialized) {
            AppContext.init(context);
            HttpManager.debug = debug;
            initialized = true;
            initLogger(debug);
            com.jianglei.jllog.JlLog.init(context, debug);
        }
    }

    private static void initLogger(boolean debug) {
        // In debug the lowest possible log level lets every message through; otherwise the highest
        // level filters out ordinary output.
        com.elvishew.xlog.XLog.init(new com.elvishew.xlog.LogConfiguration.Builder()
                        .logLevel(debug ? Integer.MIN_VALUE : Integer.MAX_VALUE)
                        .st(2)
                        .b()
                        .build(),
                new com.elvishew.xlog.printer.Printer[]{
                        new com.elvishew.xlog.printer.AndroidPrinter(2000)
                });
    }

    public static boolean isDebug() {
        return debug;
    }
}
