/*
 * Adapter that shows at most nine shop pictures as square, center-cropped ImageView cells, loading
 * each picture string through ImageLoader. The side length comes from CommonUtils.dpToPx applied
 * to 103. setPictures swaps the list and tells the attached view to redraw.
 */
package com.elnolin.card.presentation.home.shopinfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elnolin.card.R;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShopPicAdapter extends BaseAdapter {

    private Context context;
    private List<String> pictures = new ArrayList<String>();
    private int imageSize;

    public ShopPicAdapter(Context context) {
        this.context = context;
        imageSize = CommonUtils.dpToPx(context, 103f);
    }

    public ShopPicAdapter(Context context, List<String> pictures) {
        this(context);
        this.pictures = pictures;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up on the next redraw.
     */
    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // Caps the count at nine: a list of 12 shows 9 cells, one of 4 shows 4, and a null list
        // counts as zero.
        return pictures == null ? 0 : Math.min(9, pictures.size());
    }

    @Override
    public Object getItem(int position) {

        return pictures == null ? null : pictures.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Builds a new cell only when there is none to recycle. Recycled cells keep their size and
        // scale type, so only the image is reloaded.
        if (null == convertView) {
            convertView = new ImageView(context);
            convertView.setLayoutParams(new AbsListView.LayoutParams(imageSize, imageSize));
            ((ImageView) convertView).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // Requests the image at the cell's own size, with img_default shown until the picture
        // loads.
        ImageLoader.loadWithPlaceholder(pictures.get(position), R.drawable.img_default)
                .intoSized((ImageView) convertView, imageSize, imageSize);

        return convertView;
    }

}
