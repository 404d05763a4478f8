/*
 * Keeps process-wide static state: the Application passed to init, and a build-type code that the
 * predicates below read. Nothing is synchronized, so init and setBuildType belong early in
 * startup, before other threads read them.
 */
package com.elnolin.card.module.base;

import android.app.Application;
import android.content.pm.PackageManager;

/**
 * 全局环境：Application 与构建类型（1 debug，2 daily，3 pre，4 release）
 */
public class GlobalEnv {

    private static Application globalApp;

    /**
     * Starts at 4, so isRelease is true until setBuildType changes it.
     */
    private static int buildType = 4;

    /**
     * Called once by the Application in onCreate.
     */
    public static void init(Application app) {
        globalApp = app;
    }

    public static Application getGlobalApp() {
        return globalApp;
    }

    /**
     * Needs init to have run, since globalApp is dereferenced; a package that cannot be found
     * yields 0.
     */
    public static int getVersionCode() {
        try {
            return globalApp.getPackageManager().getPackageInfo(globalApp.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static int getBuildType() {
        return buildType;
    }

    public static void setBuildType(int type) {
        buildType = type;
    }

    public static boolean isRelease() {
        return buildType == 4;
    }

    public static boolean isDebugOrDaily() {
        return buildType == 1 || buildType == 2;
    }
}
