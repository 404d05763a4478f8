// Stand-in for xlog (com.elvishew.xlog.Logger): formats a message (thread, caller stack, border) and
// hands it to the printers given to XLog.init.
package com.elvishew.xlog;

import android.util.Log;

public class Logger {
    private final String tag;
    private final boolean threadInfo;
    private final int stackTraceDepth;
    private final boolean border;

    Logger(String tag, boolean threadInfo, int stackTraceDepth, boolean border) {
        this.tag = tag;
        this.threadInfo = threadInfo;
        this.stackTraceDepth = stackTraceDepth;
        this.border = border;
    }

    void println(int level, String msg) {
        if (level < XLog.config.logLevel) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (threadInfo) {
            text.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }
        int depth = 0;
        for (StackTraceElement e : new Throwable().getStackTrace()) {
            if (depth < stackTraceDepth && !e.getClassName().startsWith("com.elvishew.xlog.")) {
                text.append(depth++ == 0 ? "\t─ " : "\t├ ").append(e).append('\n');
            }
        }
        text.append(msg);
        String out = border ? "╔════\n║ " + text.toString().replace("\n", "\n║ ") + "\n╚════" : text.toString();
        for (com.elvishew.xlog.printer.Printer printer : XLog.printers) {
            printer.println(level, tag, out);
        }
    }

    public static class Builder {
        private String tag = XLog.TAG;
        private boolean threadInfo;
        private int stackTraceDepth = XLog.config.stackTraceDepth;
        private boolean border = XLog.config.borderEnabled;

        public Builder t() {
            threadInfo = true;
            return this;
        }

        public Builder b() {
            border = true;
            return this;
        }

        public Builder nst() {
            stackTraceDepth = 0;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public void d(String msg) {
            new Logger(tag, threadInfo, stackTraceDepth, border).println(Log.DEBUG, msg);
        }
    }
}
