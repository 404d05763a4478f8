/*
 * Static forwards to ImageUtils and CommonUtils: isVerifyCodeValid accepts 4 to 6 digits through
 * CommonUtils.isValidUsername, and showError shows nothing for a null context or an empty message.
 */
package com.elnolin.card.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

/**
 * Helpers of the binding dialog and the profile page; see ImageUtils and CommonUtils.
 */
public class ImageUrlUtils {

    public static Uri getImageUri(String url) {
        return ImageUtils.parseUri(url);
    }

    public static void hideKeyboard(Activity activity, View view) {
        CommonUtils.hideSoftInputFromView(activity, view);
    }

    public static boolean isVerifyCodeValid(String code) {
        return CommonUtils.isValidUsername(code);
    }

    public static void showError(String message, Context context) {
        CommonUtils.showToast(message, context);
    }
}
