/*
 * Shows a short centered toast with a custom layout: an optional face image chosen by dialog type,
 * a title and a content line, each hidden when empty. A handler cancels the toast after two
 * seconds.
 */
package com.elnolin.card.presentation.shop.lineup;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnolin.card.R;
import com.elnolin.card.presentation.shop.MenuLogoDialog;

public class LogoToast {
    /**
     * Passes a null title, which hides the title line.
     */
    public static void showLogoToast(Activity activity, MenuLogoDialog.DialogType type, String content) {
        showLogoToast(activity, type, null, content);
    }

    public static void showLogoToast(Activity activity, MenuLogoDialog.DialogType type, String title, String content) {
        // A null activity shows nothing.
        if (activity != null) {
            View layout = activity.getLayoutInflater().inflate(R.layout.toast_logo_ly, (ViewGroup) activity.findViewById(R.id.toast_layout_root));
            ImageView logo = (ImageView) layout.findViewById(R.id.menu_logo_dialog_logo);
            RelativeLayout llContentTitle = (RelativeLayout) layout.findViewById(R.id.toast_layout_root);
            LinearLayout llContent = (LinearLayout) layout.findViewById(R.id.menu_logo_content_container);
            TextView logoTitle = (TextView) layout.findViewById(R.id.menu_logo_dialog_title);
            TextView logoContent = (TextView) layout.findViewById(R.id.menu_logo_dialog_content);
            // NORMAL and SMILE give the same image; a type matching none of these branches leaves
            // the image as inflated.
            if (type == MenuLogoDialog.DialogType.NORMAL) {
                logo.setImageResource(R.drawable.logo_smile);
            } else if (type == MenuLogoDialog.DialogType.CRY) {
                logo.setImageResource(R.drawable.logo_cry);
            } else if (type == MenuLogoDialog.DialogType.SMILE) {
                logo.setImageResource(R.drawable.logo_smile);
            } else if (type == MenuLogoDialog.DialogType.SB) {
                logo.setImageResource(R.drawable.logo_sb);
            } else if (type == MenuLogoDialog.DialogType.NOLOGO) {
                logoContent.setVisibility(View.GONE);
                llContent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                llContent.setPadding(20, 10, 20, 10);
                logo.setVisibility(View.GONE);
                logoTitle.setTextSize(14);
                logoTitle.setTextColor(Color.WHITE);
                llContentTitle.setBackgroundResource(R.drawable.common_red_button);
            }
            // TextUtils.isEmpty treats null and empty alike, so both hide the line.
            if (TextUtils.isEmpty(title)) {
                logoTitle.setVisibility(View.GONE);
            } else
                logoTitle.setText(title);
            // Under NOLOGO the content stays hidden even when set, since that branch already made
            // it GONE.
            if (TextUtils.isEmpty(content)) {
                logoContent.setVisibility(View.GONE);
            } else
                logoContent.setText(content);
            final Toast toast = new Toast(activity);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
            // new Handler() binds to the calling thread's looper, so this must run on a looper
            // thread; the cancel caps the display at 2000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toast.cancel(); }},
                    2000);
        }
    }
}
