// Stand-in for xlog (com.elvishew.xlog.printer.AndroidPrinter): prints to android.util.Log in chunks.
package com.elvishew.xlog.printer;

import android.util.Log;

public class AndroidPrinter implements Printer {
    private final int maxChunkLen;

    public AndroidPrinter(int maxChunkLen) {
        this.maxChunkLen = maxChunkLen;
    }

    @Override
    public void println(int logLevel, String tag, String msg) {
        for (int start = 0; start < msg.length() || start == 0; start += maxChunkLen) {
            Log.println(logLevel, tag, msg.substring(start, Math.min(msg.length(), start + maxChunkLen)));
        }
    }
}
