/*
 * Feeds a grid of square image cells in one of two modes. In the first, local picked images are
 * shown with a trailing add cell; in the second, a list of URLs is shown without one. setImages
 * and setUrls switch the mode, and getCount, getItemViewType and getItem all branch on it. Local
 * mode shows at most 9 cells, and the add cell drops out once 9 images are present. Every cell is
 * sized to itemSize, which is derived once from the width given to the constructor.
 */
package com.elnolin.card.presentation.shop.evaluation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.ImageUtils;
import com.elnolin.card.utils.InternationalUtils;
import com.elnolin.library.imagepicker.ImagePickerConfig;
import com.elnolin.library.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    /**
     * View type values; they must stay below getViewTypeCount, which returns 2.
     */
    public static final int TYPE_ADD = 0;
    private static final int TYPE_IMAGE = 1;

    private Context context;
    private ImagePickerConfig imageLoader;
    /**
     * 图片列表
     */
    private ArrayList<ImageItem> images;

    private List<String> urls;
    private boolean useUrls;
    private int itemSize;

    public ImageGridAdapter(Context context, ImagePickerConfig imageLoader, int maxWidth) {
        this.context = context;
        this.imageLoader = imageLoader;
        // itemSize is maxWidth less 24 dp in pixels, e.g. 300 - 48 = 252 px where 24 dp comes to
        // 48 px.
        itemSize = maxWidth - CommonUtils.dpToPx(context, 24f);
    }

    /**
     * Does not refresh the grid; the caller has to notify the adapter after switching data.
     */
    public void setImages(ArrayList<ImageItem> picImages) {
        images = picImages;
        useUrls = false;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
        useUrls = true;
    }

    @Override
    public int getCount() {
        // Worked cases: URL mode gives the list size or 0 for null. Local mode gives 1 for null
        // images, 5 for 4 images, and 9 for 9 or more images.
        int count = 9;
        if (useUrls) {
            count = urls == null ? 0 : urls.size();
        } else if (images == null){
            count = 1;
        } else if (images.size() < 9) {
            count = images.size() + 1;
        }
        return count;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // In URL mode every cell is an image. In local mode the add cell is every position past
        // the last image, or every position when images is null.
        int count = TYPE_IMAGE;
        if(!useUrls) {
            if (images == null) {
                count = TYPE_ADD;
            } else if (images != null && position >= images.size()) {
                count = TYPE_ADD;
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the add cell and whenever the active list is null.
        Object result = null;
        if (useUrls) {
            if(urls != null) {
                result = urls.get(position);
            }
        } else {
            if (images != null && position < images.size()) {
                result = images.get(position);
            }
        }
        return result;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;

        // The add cell is inflated fresh every time with a null tag, and convertView is ignored
        // for it.
        if (getItemViewType(position) == TYPE_ADD) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
            SimpleDraweeView imageView = (SimpleDraweeView) itemView.findViewById(R.id.imageView);
            applyItemSize(imageView);
            InternationalUtils.setFrescoImage(imageView, R.drawable.evaluation_select_photo);
            itemView.setTag(null);
        } else {
            // Because two view types are declared, a recycled convertView here is always an image
            // cell whose tag is a holder.
            ImageViewHolder holder;
            if (convertView == null) {
                holder = new ImageViewHolder();
                itemView = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
                holder.imageView = (SimpleDraweeView) itemView.findViewById(R.id.imageView);
                applyItemSize(holder.imageView);
                itemView.setTag(holder);
            } else {
                holder = (ImageViewHolder) convertView.getTag();
                itemView = convertView;
            }
            if(useUrls && urls != null) {
                String url = urls.get(position);
                // The size is applied again because a recycled view may come from a different grid
                // or layout pass.
                applyItemSize(holder.imageView);
                holder.imageView.setImageURI(ImageUtils.parseUri(url));
            } else if(images != null) {
                ImageItem item = images.get(position);
                if(item != null) {
                    applyItemSize(holder.imageView);
                    imageLoader.displayImage(context, item.path, holder.imageView, itemSize, itemSize);
                }
            }
        }

        return itemView;
    }

    /**
     * The cast requires the imageView in item_image to sit inside a LinearLayout; any other parent
     * throws ClassCastException.
     */
    private void applyItemSize(SimpleDraweeView imageView) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)imageView.getLayoutParams();
        params.width = itemSize;
        params.height = itemSize;
        imageView.setLayoutParams(params);
    }

    /**
     * Caches the image view lookup so recycled image cells skip findViewById.
     */
    static class ImageViewHolder {
        SimpleDraweeView imageView;
    }
}
