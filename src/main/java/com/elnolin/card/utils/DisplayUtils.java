/*
 * Thin static wrappers. Both dp methods round through CommonUtils.dpToPx, image loading goes to
 * ImageUtils.loadResizedImage, and keyboard hiding goes to CommonUtils.hideSoftInput, which does
 * nothing when no view has focus.
 */
package com.elnolin.card.utils;

import android.app.Activity;
import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View helpers of the find-shops screens; see CommonUtils and ImageUtils.
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        return CommonUtils.dpToPx(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return CommonUtils.dpToPx(context, dp);
    }

    public static void loadImage(SimpleDraweeView view, String url, int width, int height) {
        ImageUtils.loadResizedImage(view, url, width, height);
    }

    public static void hideSoftInput(Activity activity) {
        CommonUtils.hideSoftInput(activity);
    }
}
