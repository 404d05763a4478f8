// Stand-in for xlog (com.elvishew.xlog.XLog): static logging through the configuration and printers of init.
package com.elvishew.xlog;

import android.util.Log;

import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;

public class XLog {
    static final String TAG = "X-LOG";
    /**
     * These defaults let logging work here before XLog.init, whereas the xlog library throws
     * IllegalStateException for any log call made before init.
     */
    static LogConfiguration config = new LogConfiguration.Builder().build();
    static Printer[] printers = {new AndroidPrinter(4000)};

    public static void init(LogConfiguration configuration, Printer... printers) {
        XLog.config = configuration;
        XLog.printers = printers;
    }

    public static Logger.Builder t() {
        return new Logger.Builder().t();
    }

    public static void d(String msg) {
        log(Log.DEBUG, msg);
    }

    public static void i(String msg) {
        log(Log.INFO, msg);
    }

    public static void w(String msg) {
        log(Log.WARN, msg);
    }

    public static void e(String msg) {
        log(Log.ERROR, msg);
    }

    private static void log(int level, String msg) {
        new Logger(TAG, false, config.stackTraceDepth, config.borderEnabled).println(level, msg);
    }
}
