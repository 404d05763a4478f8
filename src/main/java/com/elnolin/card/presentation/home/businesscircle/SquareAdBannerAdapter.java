/*
 * Builds one image view per ad up front, loaded at screen width by 140 dp with a centre-crop
 * placeholder. The pager then adds and removes these same views. A click opens the ad's content
 * URL through HybridRouter and logs an event, and the indicator methods return this adapter and a
 * fixed page height.
 */
package com.elnolin.card.presentation.home.businesscircle;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.businesscircle.SquareAdVo;
import com.elnolin.card.module.base.utils.DeviceUtil;
import com.elnolin.card.module.base.utils.EventUtils;
import com.elnolin.card.presentation.common.widget.indicatorViewPager.IndicatorAdapter;
import com.elnolin.card.presentation.hybrid.router.HybridRouter;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 火同Banner适配器
 */
public class SquareAdBannerAdapter extends PagerAdapter implements IndicatorAdapter {

    private Activity activity;
    private List<SquareAdVo> ads;
    private List<SimpleDraweeView> bannerViews = new ArrayList<>();

    /**
     * adVos must be non-null. Views are built only here, so changes to the list later add no
     * pages, because getCount reads bannerViews.
     */
    SquareAdBannerAdapter(Activity activity, List<SquareAdVo> adVos) {
        this.activity = activity;
        this.ads = adVos;
        createBannerViews();
    }

    private void createBannerViews() {
        for (int i = 0; i < ads.size(); i++) {
            SimpleDraweeView bannerView = new SimpleDraweeView(activity);
            int bannerWidth = DeviceUtil.getScreenWidth(activity);
            int bannerHeight = CommonUtils.dpToPx(activity, 140.0F);
            // The image is requested at the banner's pixel size, which is screen width by 140 dp.
            ImageUtils.loadResizedImage(bannerView, ads.get(i).getImgUrl(), bannerWidth, bannerHeight);
            bannerView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            bannerView.getHierarchy().setPlaceholderImage(activity.getResources().getDrawable(R.drawable.ic_huotong_square_holder), ScalingUtils.ScaleType.CENTER_CROP);
            bannerViews.add(bannerView);
        }
    }

    @Override
    public int getCount() {
        return bannerViews == null ? 0 : bannerViews.size();
    }

    /**
     * The prebuilt view for this position is reused. Its listener is reset on each call and reads
     * the ad at click time.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        SimpleDraweeView bannerView = bannerViews.get(position);
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SquareAdVo ad = ads.get(position);
                HybridRouter.getInstance().handleCommonWebUrl(activity, ad.getContentUrl(), false);
                EventUtils.logEvent("HuotongBanner");
            }
        });
        container.addView(bannerView);
        return bannerView;
    }

    /**
     * Only detaches the view from the pager; it stays in bannerViews for reuse.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((SimpleDraweeView) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public PagerAdapter getPagerAdapter() {
        return this;
    }

    /**
     * Every page reports the same 140 dp height that the banner images are loaded at.
     */
    @Override
    public int getPageHeight(int position) {
        return CommonUtils.dpToPx(activity, 140.0F);
    }
}
