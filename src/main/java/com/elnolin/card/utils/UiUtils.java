/*
 * Thin static forwarders: each method passes its arguments unchanged to CommonUtils or ImageUtils
 * and returns that result, so the real behaviour lives in those classes.
 */
package com.elnolin.card.utils;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View helpers of the shop widgets; sizes and text come from CommonUtils, images from ImageUtils.
 */
public class UiUtils {

    public static String getString(int resId) {
        return CommonUtils.getString(resId);
    }

    public static int dp2px(Context context, float dp) {
        return CommonUtils.dpToPx(context, dp);
    }

    /**
     * Same conversion as dp2px; both names reach CommonUtils.dpToPx.
     */
    public static int dip2px(Context context, float dp) {
        return CommonUtils.dpToPx(context, dp);
    }

    public static void loadImage(SimpleDraweeView view, String url, int width, int height) {
        ImageUtils.loadResizedImage(view, url, width, height);
    }

    /**
     * The ellipsis flag is passed through as is, so how the cut text ends is decided by
     * CommonUtils.truncate.
     */
    public static CharSequence truncateQuietly(String text, int maxLength, boolean ellipsis) {
        return CommonUtils.truncate(text, maxLength, ellipsis);
    }

    public static String formatDistance(double meters) {
        return CommonUtils.formatDistance(meters);
    }
}
