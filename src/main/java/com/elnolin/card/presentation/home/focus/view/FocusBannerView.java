/*
 * Shows one banner image loaded from a URL into a Fresco SimpleDraweeView and, when the image is
 * tapped, opens the banner's page through HybridRouter. Null or empty banner data hides the view
 * instead.
 */
package com.elnolin.card.presentation.home.focus.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.home.HomeTopBannerVo;
import com.elnolin.card.presentation.hybrid.router.HybridRouter;

public class FocusBannerView extends LinearLayout {

    private SimpleDraweeView bannerImage;

    public FocusBannerView(@NonNull Context context) {
        this(context, null);
    }

    public FocusBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View convertView = inflate(getContext(), R.layout.fragment_home_focus_banner, this);
        // inflate attaches the layout to this view, so the image is found inside it.
        bannerImage = (SimpleDraweeView) convertView.findViewById(R.id.banner_iv);
    }

    public void setData(final HomeTopBannerVo vo, final Activity activity) {
        // isEmpty is HomeTopBannerVo's own test; when it is true the view is hidden just as for
        // null.
        if (vo == null || vo.isEmpty()) {
            // Hiding leaves the previous image and click listener in place.
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            bannerImage.setImageURI(vo.getImgUrl());
            // Each call replaces the listener. The listener captures this call's vo and activity,
            // so a tap always opens the most recently set banner's page.
            bannerImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    HybridRouter.getInstance().handleCommonWebUrl(activity, vo.getHtmlUrl(), false);
                }
            });
        }
    }
}
