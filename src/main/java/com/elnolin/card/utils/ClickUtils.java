package com.elnolin.card.utils;

/**
 * Repeated-click filter under the names some screens use; see ClickFilter.
 */
public class ClickUtils {

    public static boolean isFastClick() {
        return ClickFilter.isFastClick();
    }

    public static boolean isFastClick(int viewId) {
        return ClickFilter.isFastClick(viewId);
    }

    public static boolean isFastDoubleClick() {
        return ClickFilter.isFastClick();
    }

    public static boolean isFastDoubleClick(int viewId) {
        return ClickFilter.isFastClick(viewId);
    }
}
