/*
 * Measures milliseconds since a start mark read from AppConfig's clock; call start first,
 * otherwise startTime is 0 and elapsed counts from that.
 */
package com.elnolin.card.utils;

import com.elnolin.card.module.base.data.AppConfig;

/**
 * 计时器
 */
public class ElapsedTimer {

    public static int TIMEOUT_MS = 60000;

    private long startTime;

    /**
     * 开始计时
     */
    public void start() {
        startTime = AppConfig.getCurrentTime();
    }

    /**
     * 返回已流逝的毫秒数
     */
    public long elapsed() {
        return AppConfig.getCurrentTime() - startTime;
    }

    public boolean isElapsedLessThan(long ms) {
        return AppConfig.getCurrentTime() - startTime < ms;
    }

}
