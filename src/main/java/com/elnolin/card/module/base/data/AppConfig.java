/*
 * Reads app-wide settings from the private "CONFIG_PREF" SharedPreferences file on the global
 * application context. It also gives a server-aligned clock by adding a stored offset to the
 * device time. Each call reads preferences again, so values written elsewhere are seen on the next
 * call.
 */
package com.elnolin.card.module.base.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnolin.card.module.base.GlobalEnv;

/**
 * 全局配置类
 */

public class AppConfig {

    /**
     * 获取当前系统选择的语言
     *
     * @return 语言标识
     */
    public static int getLanguage() {
        SharedPreferences preferences = GlobalEnv.getGlobalApp().getSharedPreferences("CONFIG_PREF", Context.MODE_PRIVATE);
        // Defaults to 0 when no language has been stored.
        return preferences.getInt("KEY_LANGUAGE", 0);
    }

    /**
     * 获取服务器时间戳误差
     *
     * @return 误差
     */
    private static long getDeviation() {
        SharedPreferences preferences = GlobalEnv.getGlobalApp().getSharedPreferences("CONFIG_PREF", Context.MODE_PRIVATE);
        // The offset is in the same milliseconds unit as System.currentTimeMillis and defaults to
        // 0, so with no stored value the device clock is returned as is.
        return preferences.getLong("KEY_DEVIATION", 0);
    }

    /**
     * 获取服务器时间戳
     *
     * @return 服务器时间戳
     */
    public static long getCurrentTime() {
        // Example: a stored offset of 5000 and a device time of 1000000 give 1005000.
        return AppConfig.getDeviation() + System.currentTimeMillis();
    }

    /**
     * 获取皮肤背景名称
     *
     * @return 图片名称
     */
    public static String getSkinBgName() {
        SharedPreferences preferences = GlobalEnv.getGlobalApp().getSharedPreferences("CONFIG_PREF", Context.MODE_PRIVATE);
        // Empty by default; BaseActivity.changeSkin treats the empty string as "use the default
        // background".
        return preferences.getString("KEY_SKIN_BG_NAME", "");
    }

}
