/*
 * Exposes the installed version code by delegating to GlobalEnv.
 */
package com.elnolin.card.module.base;

public class AppConfig {

    public static int getVersionCode() {
        return GlobalEnv.getVersionCode();
    }
}
