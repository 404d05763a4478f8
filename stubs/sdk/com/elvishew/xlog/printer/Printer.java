// Stand-in for xlog (com.elvishew.xlog.printer.Printer).
package com.elvishew.xlog.printer;

public interface Printer {
    void println(int logLevel, String tag, String msg);
}
