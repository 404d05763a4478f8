package com.elnolin.card.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time text of timestamps in milliseconds, in the device time zone.
 */
public class DateUtils {

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatDate(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    public static String formatTimeMinute(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    public static String formatDateTimeMinute(long millis) {
        return format("yyyy.MM.dd HH:mm", millis);
    }

    public static String formatDateTime(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    /** For file names: 2018-05-01-13-45-09. */
    public static String formatDateTimeDash(long millis) {
        return format("yyyy-MM-dd-HH-mm-ss", millis);
    }

    /** A countdown: "HH:mm:ss", with "d " days in front from one day on. */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0, millis / 1000);
        long days = seconds / 86400;
        String time = String.format(Locale.US, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "d " + time : time;
    }
}
