/*
 * Static helpers with no shared state. They cover unit conversion by display density, resource
 * lookups through the application context, small text formatting, building and fading views,
 * hiding the keyboard, recursive file size and deletion, and input checks. Several methods are
 * aliases of others, for example dip2px of dpToPx and isValidPassword of isPasswordValid.
 */
package com.elnolin.card.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.AppGlobals;
import com.elnolin.card.module.base.utils.ScreenUtils;

import java.io.File;
import java.util.Locale;

/**
 * Small helpers shared by the screens: sizes, strings, toasts, keyboard, input rules.
 */
public class CommonUtils {

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5, which rounds to 28.
        return Math.round(dpToPxExact(context, dp));
    }

    public static float dpToPxExact(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int px2dp(Context context, int px) {
        // Dividing by the float density keeps the fraction until rounding: 28 px at density 2.75
        // gives 10.18, so 10.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks the height up among the platform's own dimen resources; an id of 0 means none is
        // defined, and 0 is returned.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static String getString(int resId) {
        return AppGlobals.getApplication().getString(resId);
    }

    public static int getDrawableIdByName(String name) {
        Context app = AppGlobals.getApplication();
        return app.getResources().getIdentifier(name, "drawable", app.getPackageName());
    }

    public static void showToast(CharSequence message, Context context) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Keeps the first maxLength characters; with ellipsis "..." marks the cut.
     */
    public static String truncate(String text, int maxLength, boolean ellipsis) {
        // A null text comes back as null, and a text that fits comes back unchanged. With ellipsis
        // the result is maxLength + 3 characters long: ("abcdef", 4, true) gives "abcd...".
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + (ellipsis ? "..." : "");
    }

    /**
     * Distance in meters as "850m" or, from 1 km, "1.2km".
     */
    public static String formatDistance(double meters) {
        if (meters < 1000) {
            // Below 1000 m the value is rounded to whole meters: 849.6 gives "850m". 999.6 gives
            // "1000m", because the branch is chosen on the unrounded value.
            return Math.round(meters) + "m";
        }
        return String.format(Locale.US, "%.1fkm", meters / 1000);
    }

    /** Colors every occurrence of text in the view's text. */
    public static void highlightSpan(String text, TextView view, int colorRes, Context context) {
        String content = view.getText().toString();
        SpannableString span = new SpannableString(content);
        int color = ContextCompat.getColor(context, colorRes);
        if (!TextUtils.isEmpty(text)) {
            // Each search starts after the end of the previous match, so matches never overlap:
            // "aa" in "aaa" is colored once, at index 0. Every match gets its own span object.
            for (int i = content.indexOf(text); i >= 0; i = content.indexOf(text, i + text.length())) {
                span.setSpan(new ForegroundColorSpan(color), i, i + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The text is set even when nothing matched, which replaces any earlier spans on the view.
        view.setText(span);
    }

    /** Shows the view, then fades it out over duration ms after delay ms. */
    public static void fadeOut(View view, int duration, int delay) {
        view.setVisibility(View.VISIBLE);
        // Alpha is reset to 1 first, so a view left faded by an earlier run is fully visible again
        // during the delay.
        view.setAlpha(1f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.start();
    }

    /** A full-width image; with space it keeps a gap below it. */
    public static SimpleDraweeView createImageView(Activity activity, String url, boolean space) {
        SimpleDraweeView view = new SimpleDraweeView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 8 dp gap becomes a bottom margin only when space is set. The params are LinearLayout
        // ones, so they take effect in a LinearLayout parent.
        params.bottomMargin = space ? dpToPx(activity, 8) : 0;
        view.setLayoutParams(params);
        // Width over height is 1.5, so the height follows the full width: 300 px wide gives 200 px
        // high.
        view.setAspectRatio(1.5f);
        if (!TextUtils.isEmpty(url)) {
            view.setImageURI(Uri.parse(url));
        }
        return view;
    }

    /** A 1px horizontal line in the given color. */
    public static View createDivider(Activity activity, int colorRes) {
        View divider = new View(activity);
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        return divider;
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            hideSoftInputFromView(activity, focus);
        }
    }

    public static void hideSoftInputFromView(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Size of a file, or of everything in a folder, in megabytes (rounded down). */
    public static long getFileSizeMb(File file) {
        // Integer division rounds down, so anything under 1 MB reports 0.
        return sizeOf(file) / (1024 * 1024);
    }

    private static long sizeOf(File file) {
        if (file.isDirectory()) {
            long size = 0;
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    size += sizeOf(child);
                }
            }
            return size;
        }
        return file.length();
    }

    /** Deletes a file or a folder with everything in it. */
    public static void deleteFile(File file) {
        // Children are deleted first, because File.delete removes a folder only when it is empty.
        // For a plain file listFiles returns null, and only the file itself is deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /** 6 to 16 characters. */
    public static boolean isPasswordValid(String password) {
        return password != null && password.length() >= 6 && password.length() <= 16;
    }

    public static boolean isValidPassword(String password) {
        return isPasswordValid(password);
    }

    /** A verification code: 4 to 6 digits. */
    public static boolean isValidUsername(String code) {
        // matches needs the whole string to be digits: "12345" passes, while "123a" and "1234567"
        // fail.
        return code != null && code.matches("\\d{4,6}");
    }

    public static boolean containsChinese(String text) {
        // Only the range U+4E00 to U+9FA5 counts. The '.' does not match line breaks, so a
        // character in that range after a newline is not found.
        return text != null && text.matches(".*[\\u4e00-\\u9fa5].*");
    }
}
