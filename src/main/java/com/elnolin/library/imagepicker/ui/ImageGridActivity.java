/*
 * Runs the picker grid: onCreate reads the picker singleton and queries the media store into
 * images once, then builds a three-column grid above a Done button. Each tap toggles an image in
 * selected, capped by the picker's remaining count, and every change redraws the grid and the
 * button. When the picker shows the camera, the adapter puts a camera tile at position 0 and
 * shifts the images by one. Both Done and a saved camera photo end through finishWith, which packs
 * the items and their paths into the result.
 */
package com.elnolin.library.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.library.imagepicker.ImagePicker;
import com.elnolin.library.imagepicker.bean.ImageItem;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the device's images (newest first), optionally led by a camera tile. Up to the
 * picker's remaining count can be checked; Done returns them (result code 1004) as
 * "extra_result_items" and their paths as "paths". A photo taken with the camera is returned at
 * once.
 */
public class ImageGridActivity extends Activity {

    /**
     * Result code set on return; it is not RESULT_OK, so callers must compare against this value.
     */
    public static final int RESULT_CODE_ITEMS = 1004;
    /**
     * Matched in onActivityResult to recognise the camera's answer.
     */
    private static final int REQUEST_CAMERA = 1;

    /**
     * Every device image in query order, newest first; it is loaded once and not refreshed while
     * the screen lives.
     */
    private final List<ImageItem> images = new ArrayList<>();
    /**
     * Checked images in tap order. It is declared as ArrayList because it goes into the result
     * intent as a Serializable.
     */
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private ImagePicker picker;
    private Button doneButton;
    /**
     * Side of a square tile, a third of the screen width: 1080 px gives 360.
     */
    private int tileSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = ImagePicker.getInstance();
        tileSize = getResources().getDisplayMetrics().widthPixels / 3;
        // Loaded before the adapter is set, so the first layout already counts the images.
        loadImages();
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        final GridAdapter adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageItem item = adapter.getItem(position);
                if (item == null) {
                    // No output URI is given, so the camera returns only a small Bitmap in the
                    // "data" extra, which onActivityResult saves.
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                } else if (selected.contains(item)) {
                    selected.remove(item);
                } else if (selected.size() < picker.getRemaining()) {
                    selected.add(item);
                }
                // Redraws every tile so each check box matches selected.
                adapter.notifyDataSetChanged();
                updateDone();
            }
        });
        doneButton = new Button(this);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(selected);
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Zero height with weight 1 makes the grid fill the space above the button.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(doneButton);
        setContentView(root);
        // Sets the first label and the disabled state while nothing is checked.
        updateDone();
    }

    private void loadImages() {
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        // Try-with-resources closes the cursor; a null cursor just leaves images empty and the
        // loop never runs.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indices follow the projection: 0 is the file path and 1 is the display
                // name.
                images.add(new ImageItem(cursor.getString(0), cursor.getString(1)));
            }
        } catch (SecurityException e) {
            // Without storage permission only the camera is offered.
        }
    }

    private void updateDone() {
        // Passes the checked count and the current getRemaining() as the label's two format
        // arguments.
        doneButton.setText(getString(R.string.image_picker_done, selected.size(), picker.getRemaining()));
        // Done stays disabled while nothing is checked, so the grid never returns an empty list.
        doneButton.setEnabled(!selected.isEmpty());
    }

    private void finishWith(ArrayList<ImageItem> items) {
        ArrayList<String> paths = new ArrayList<>();
        for (ImageItem item : items) {
            paths.add(item.path);
        }
        Intent data = new Intent();
        // Both extras hold the same images in the same order; a caller may read either one.
        data.putExtra("extra_result_items", items);
        data.putExtra("paths", paths);
        setResult(RESULT_CODE_ITEMS, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, cancelled captures and answers without extras.
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        Bitmap photo = (Bitmap) data.getExtras().get("data");
        if (photo == null) {
            return;
        }
        // A millisecond timestamp gives each saved photo its own name.
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        // Stored in the app's private cache, so the path stays valid only while the system keeps
        // that cache.
        File file = new File(getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 of 100.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // If writing fails, the photo is dropped and the grid stays open.
            return;
        }
        ArrayList<ImageItem> taken = new ArrayList<>();
        taken.add(new ImageItem(file.getAbsolutePath(), name));
        // Returned on its own, bypassing selected and the remaining limit.
        finishWith(taken);
    }

    private class GridAdapter extends BaseAdapter {

        /**
         * Number of leading non-image tiles: 1 with the camera tile, 0 without.
         */
        private int offset() {
            return picker.isShowCamera() ? 1 : 0;
        }

        @Override
        public int getCount() {
            return images.size() + offset();
        }

        /**
         * null is the camera tile.
         */
        @Override
        public ImageItem getItem(int position) {
            // With the camera tile on, position 0 is the camera and position 3 is images.get(2).
            return position < offset() ? null : images.get(position - offset());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types keep the recycler from handing a camera TextView to an image tile or
            // the reverse, which is what makes the casts in getView hold.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position < offset() ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageItem item = getItem(position);
            if (item == null) {
                TextView camera = convertView == null ? new TextView(ImageGridActivity.this) : (TextView) convertView;
                camera.setGravity(Gravity.CENTER);
                camera.setText(R.string.image_picker_camera);
                camera.setLayoutParams(new GridView.LayoutParams(tileSize, tileSize));
                return camera;
            }
            FrameLayout tile = (FrameLayout) convertView;
            if (tile == null) {
                tile = new FrameLayout(ImageGridActivity.this);
                tile.setLayoutParams(new GridView.LayoutParams(tileSize, tileSize));
                // Child 0 is the image and child 1 the check box; the lines below read them by
                // these indices.
                tile.addView(new SimpleDraweeView(ImageGridActivity.this));
                CheckBox check = new CheckBox(ImageGridActivity.this);
                // Neither clickable nor focusable, so taps reach the grid's item listener instead
                // of toggling only the box.
                check.setClickable(false);
                check.setFocusable(false);
                tile.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            // Rebinds on every call because a recycled tile may still show another image.
            picker.getPickerConfig().displayImage(ImageGridActivity.this, item.path,
                    (SimpleDraweeView) tile.getChildAt(0), tileSize, tileSize);
            ((CheckBox) tile.getChildAt(1)).setChecked(selected.contains(item));
            return tile;
        }
    }
}
