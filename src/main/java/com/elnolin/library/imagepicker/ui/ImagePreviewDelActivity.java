/*
 * Pages through one list of paths in two modes fixed by "isAlreadyCommented". Read-only mode shows
 * the given path strings; edit mode derives the paths from the passed ImageItems and keeps both
 * lists index-aligned. Delete removes the current page from both lists, updates the picker's
 * selected count and rebuilds the pages, and removing the last image leaves through onBackPressed.
 * Only edit mode sets a result, so read-only callers receive the default cancelled result.
 */
package com.elnolin.library.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.library.imagepicker.ImagePicker;
import com.elnolin.library.imagepicker.bean.ImageItem;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * Swipeable full-size preview, opened at "selected_image_position". Picked images
 * ("extra_image_items") can be deleted; going back returns the rest (result code 1005) as
 * "extra_image_items". Images of a submitted comment ("CommentedImagePaths", with
 * "isAlreadyCommented") are only shown.
 */
public class ImagePreviewDelActivity extends Activity {

    public static final int RESULT_CODE_ITEMS = 1005;

    /**
     * Null in read-only mode; only the edit paths, which the delete button alone reaches, use it.
     */
    private ArrayList<ImageItem> items;
    /**
     * In edit mode, index i here and in items is the same image.
     */
    private ArrayList<String> paths = new ArrayList<>();
    private boolean readOnly;
    private ViewPager pager;
    private TextView titleView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        readOnly = intent.getBooleanExtra("isAlreadyCommented", false);
        if (readOnly) {
            ArrayList<String> commented = intent.getStringArrayListExtra("CommentedImagePaths");
            if (commented != null) {
                paths = commented;
            }
        } else {
            // A missing extra becomes an empty list, so the screen opens with no pages.
            items = (ArrayList<ImageItem>) intent.getSerializableExtra("extra_image_items");
            if (items == null) {
                items = new ArrayList<>();
            }
            for (ImageItem item : items) {
                paths.add(item.path);
            }
        }
        titleView = new TextView(this);
        pager = new ViewPager(this);
        pager.setAdapter(new PreviewAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleView);
        if (!readOnly) {
            Button delete = new Button(this);
            delete.setText(R.string.image_picker_delete);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCurrent();
                }
            });
            root.addView(delete);
        }
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Set after the adapter is attached so the index applies to the real pages.
        pager.setCurrentItem(intent.getIntExtra("selected_image_position", 0));
        // Sets the title for the starting page.
        updateTitle();
    }

    private void updateTitle() {
        // Shows a 1-based position: index 2 of 5 paths reads "3/5". With no paths the title is
        // empty.
        titleView.setText(paths.isEmpty() ? "" : (pager.getCurrentItem() + 1) + "/" + paths.size());
    }

    private void deleteCurrent() {
        int current = pager.getCurrentItem();
        // On an empty list getCurrentItem is 0, so this skips the removal.
        if (current < items.size()) {
            items.remove(current);
            paths.remove(current);
            // Keeps the picker's remaining count in step: 4 images left under a limit of 9 gives 5
            // remaining.
            ImagePicker.getInstance().setSelectedCount(items.size());
            // Because getItemPosition returns POSITION_NONE, every page is destroyed and rebuilt
            // at its new index.
            pager.getAdapter().notifyDataSetChanged();
            updateTitle();
        }
        if (items.isEmpty()) {
            // Leaving when empty still returns the empty list, so the caller clears its images.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (!readOnly) {
            // Returns the remaining list even when nothing was deleted.
            setResult(RESULT_CODE_ITEMS, new Intent().putExtra("extra_image_items", items));
        }
        super.onBackPressed();
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SimpleDraweeView image = new SimpleDraweeView(ImagePreviewDelActivity.this);
            // Square decode box as wide as the screen in pixels.
            int size = getResources().getDisplayMetrics().widthPixels;
            ImagePicker.getInstance().getPickerConfig().displayImage(ImagePreviewDelActivity.this,
                    paths.get(position), image, size, size);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt after a delete.
            return POSITION_NONE;
        }
    }
}
