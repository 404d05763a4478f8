/*
 * Sends debug lines to Logger under a fixed tag, only while the static enabled flag is set. The
 * flag defaults to false.
 */
package com.net.client.util;

public class DebugLog {
    public static boolean enabled = false;

    public static  void log(String info){
        if(enabled){
            Logger.logWithTag("acme-net-debug",info);
        }
    }
}
