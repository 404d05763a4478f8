/*
 * Reads device and network facts from a Context or the global Application. The network queries
 * share getActiveNetwork, which treats a missing ConnectivityManager or a disconnected network as
 * absent. getMaskedPhoneNumber reads the cached user's mobile rather than the device.
 */
package com.elnolin.card.module.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.elnolin.card.module.base.GlobalEnv;
import com.elnolin.card.module.base.data.UserCache;

/**
 * 设备信息
 */
public class DeviceUtil {

    /**
     * Looking up package info succeeds only when the package is installed, so the exception path
     * means absent.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Width x height in pixels, e.g. "1080x1920".
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceBrand() {
        // Brand and model joined by one space.
        return Build.BRAND + " " + Build.MODEL;
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected() {
        // Needs GlobalEnv.init to have run, unlike the Context-taking methods.
        NetworkInfo info = getActiveNetwork(GlobalEnv.getGlobalApp());
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * "wifi", "mobile" or "none".
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Any connected type other than Wi-Fi, such as Ethernet, reports "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    /**
     * The logged-in user's mobile with the middle four digits hidden, e.g. 138****5678.
     */
    public static String getMaskedPhoneNumber() {
        String mobile = UserCache.getMobile();
        // Null and strings shorter than 7 come back unchanged. Longer ones keep the first three
        // and last four characters around four stars, so the result always has 11 characters:
        // "123456789" gives "123****6789".
        if (mobile == null || mobile.length() < 7) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }
}
