// Stand-in for jllog (com.jianglei.jllog.JlLog), a debug viewer of network calls: in debug mode each
// recorded call is written to android.util.Log.
package com.jianglei.jllog;

import android.app.Application;
import android.util.Log;

import com.jianglei.jllog.aidl.NetInfoVo;

public class JlLog {
    private static boolean debug;

    public static void init(Application application, boolean isDebug) {
        debug = isDebug;
    }

    public static void record(NetInfoVo info) {
        if (debug) {
            Log.d("JlLog", info.toString());
        }
    }
}
