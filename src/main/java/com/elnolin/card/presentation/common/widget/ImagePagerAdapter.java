/*
 * Pager adapter that shows one image per page from a list of URLs, each loaded through ImageUtils
 * at a fixed target size. Through IndicatorAdapter it also reports a constant page height to the
 * indicator pager.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.module.base.utils.DeviceUtil;
import com.elnolin.card.presentation.common.widget.indicatorViewPager.IndicatorAdapter;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.ImageUtils;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter implements IndicatorAdapter {

    private List<String> imageUrls;
    private int imageWidth;
    private int imageHeight;

    public ImagePagerAdapter(Context context, List<String> images) {
        this.imageUrls = images;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The target size is 220dp tall and the screen width minus 20dp wide. For example, on a
        // 1080px screen where 20dp converts to 60px, images load 1020px wide.
        imageHeight = CommonUtils.dpToPx(this.context, 220);
        imageWidth = DeviceUtil.getScreenWidth(context) - CommonUtils.dpToPx(context, 20);
    }

    @Override
    public int getCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        // Positions outside the list return null and add nothing. An empty URL still adds the
        // page, but no image is loaded into it.
        if (imageUrls != null && position < imageUrls.size()) {
            view = inflater.inflate(R.layout.item_shop_pic_item, container, false);
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.shop_detail_img);
            String imageUrl = imageUrls.get(position);
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageUtils.loadResizedImage(simpleDraweeView, imageUrl, imageWidth, imageHeight);
            }
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // instantiateItem returns the page view itself as the key, which is why isViewFromObject
        // compares by identity and this method removes the object directly.
        if (object != null && object instanceof View) {
            container.removeView((View) object);
        }
    }

    private Context context;
    private LayoutInflater inflater;

    @Override
    public PagerAdapter getPagerAdapter() {
        return this;
    }

    @Override
    public int getPageHeight(int position) {
        // This is the same 220dp as the image height, whatever the position.
        return CommonUtils.dpToPx(context, 220);
    }

}
