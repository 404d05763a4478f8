/*
 * Returns the current time from AppConfig in this package.
 */
package com.elnolin.card.module.base.data;

public class TimeHelper {

    public static long getCurrentTime() {
        return AppConfig.getCurrentTime();
    }
}
