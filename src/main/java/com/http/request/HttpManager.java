package com.http.request;

import android.app.Application;

import com.net.client.util.AppContext;

public class HttpManager {
    private static boolean debug;
    private static boolean initialized;
    private static String tag = "EXAMPLE-NET";

    /**
     * Only the first call takes effect. Later calls neither replace the context nor change the
     * debug flag.
     */
    public static void init(boolean debug, Application context) {
        if (!initialized) {
            AppContext.init(context);
            HttpManager.debug = debug;
            initialized = true;
            initLogger(debug);
            com.jianglei.jllog.f.a(context, debug);
        }
    }

    private static void initLogger(boolean debug) {
        com.c.a.h.a(new com.c.a.b_2.a_2()
                        .a(debug ? Integer.MIN_VALUE : Integer.MAX_VALUE)
                        .b(2)
                        .d()
                        .f(),
                new com.c.a.e.c[]{
                        new com.c.a.e.a_2(2000)
                });
    }

    /**
     * Stays false until init has run.
     */
    public static boolean isDebug() {
        return debug;
    }
}
