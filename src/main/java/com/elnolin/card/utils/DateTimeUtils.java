package com.elnolin.card.utils;

/**
 * Countdown text of the coupon detail screen.
 */
public class DateTimeUtils {

    public static String formatDuration(long millis) {
        return DateUtils.formatDuration(millis);
    }
}
