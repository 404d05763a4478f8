/*
 * Popup inflated from popup_choose_picture with camera, album and cancel buttons, each handled by
 * onClick. Every tap first closes the popup; camera then requests camera and storage permissions
 * with code 10, album requests storage alone with code 11, and cancel does nothing more.
 */
package com.elnolin.card.presentation.common.popwindow;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.elnolin.card.R;
import com.elnolin.card.library.permission.MPermissions;

/**
 * Bottom sheet offering camera or gallery. The choice asks for the permissions with request code
 * 10 (camera) or 11 (gallery); the activity's grant handlers open the picker.
 */
public class ChoosePicturePopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * The activity the permission requests are made through.
     */
    private final Activity activity;

    public ChoosePicturePopupWindow(Activity activity) {
        // Full width, with the height wrapping the layout; the trailing true makes the popup
        // focusable, so it takes key events such as back.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_choose_picture, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        // Colour 0 gives a transparent background drawable, which PopupWindow uses to close on
        // outside touches.
        setBackgroundDrawable(new ColorDrawable(0));
        View content = getContentView();
        content.findViewById(R.id.choose_picture_camera).setOnClickListener(this);
        content.findViewById(R.id.choose_picture_album).setOnClickListener(this);
        content.findViewById(R.id.choose_picture_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.choose_picture_camera) {
            MPermissions.requestPermissions(activity, 10, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (v.getId() == R.id.choose_picture_album) {
            MPermissions.requestPermissions(activity, 11, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
}
