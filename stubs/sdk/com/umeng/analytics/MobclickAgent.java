// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): nothing is sent; calls are logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void updateOnlineConfig(Context context) {
        if (debugMode) {
            Log.d("MobclickAgent", "updateOnlineConfig: no analytics server");
        }
    }
}
