package zxing.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.elnolin.card.R;

/**
 * Screen sizes and dp conversion for the scanner views, and the message when the camera cannot
 * be opened.
 */
public final class CameraErrorHelper {

    private CameraErrorHelper() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * The camera is there but could not be opened (mostly: no camera permission).
     */
    public static void handleCameraError(Activity activity) {
        Toast.makeText(activity, R.string.qr_code_camera_error, Toast.LENGTH_LONG).show();
    }
}
