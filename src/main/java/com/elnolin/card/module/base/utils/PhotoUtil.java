/*
 * Launches the camera or gallery for a result and turns the returned image into a path or Base64
 * text. The camera writes to the fixed temp path, so the caller reads that path after request code
 * 10. The gallery result is resolved through the media store's data column after request code 11.
 */
package com.elnolin.card.module.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import com.elnolin.card.module.base.GlobalEnv;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 拍照、相册选图（请求码 10 相机，11 相册）
 */
public class PhotoUtil {

    /**
     * -1 when no drawable has that name.
     */
    public static int getResourceIdByName(String name) {
        int id = GlobalEnv.getGlobalApp().getResources().getIdentifier(name, "drawable", GlobalEnv.getGlobalApp().getPackageName());
        // getIdentifier reports a missing name as 0; callers get -1 instead.
        return id == 0 ? -1 : id;
    }

    public static String getTempPhotoPath() {
        // The file name is fixed, so each capture overwrites the previous photo.
        return new File(GlobalEnv.getGlobalApp().getExternalCacheDir(), "temp_photo.jpg").getAbsolutePath();
    }

    public static void openCamera(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the full image here instead of returning it in the result Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(getTempPhotoPath())));
        activity.startActivityForResult(intent, 10);
    }

    public static void openGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 11);
    }

    /**
     * File path of the image the gallery returned, or null.
     */
    public static String getPathFromIntent(Activity activity, Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        Cursor cursor = activity.getContentResolver().query(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            // Without a cursor, the URI's own path is returned.
            return data.getData().getPath();
        }
        try {
            // An empty result gives null; the finally block closes the cursor on every path.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public static String encodeImageToBase64(String path) {
        File file = new File(path);
        // Reads the whole file into memory, with the buffer sized by the file's length.
        byte[] bytes = new byte[(int) file.length()];
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            new DataInputStream(in).readFully(bytes);
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (IOException e) {
            // A missing file reports length 0, then FileInputStream throws, so the result is an
            // empty string. A file shorter than its reported length ends here too, through
            // EOFException.
            return "";
        } finally {
            IoUtils.closeQuietly(in);
        }
    }
}
