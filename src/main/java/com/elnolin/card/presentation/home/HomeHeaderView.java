/*
 * A header bar that inflates its own layout into itself and shows a shop logo and name, plus a
 * back area whose clicks go to an optional listener. Callers set the name and logo directly, and
 * can fade each one in or out by percent. The two progress setters clamp the value and cache it;
 * they hide the view at 0 and otherwise show it with alpha percent/100.
 */
package com.elnolin.card.presentation.home;

import android.content.Context;
import android.support.annotation.IntRange;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.utils.InternationalUtils;

/**
 * 店铺信息Header
 */
public class HomeHeaderView extends FrameLayout {

    /**
     * Null by default, so back clicks are dropped until a listener is set.
     */
    private LeftBackClickListener leftBackClickListener;
    @BindView(R.id.header_view_back)
    View backContainer;

    @BindView(R.id.shop_avatar)
    SimpleDraweeView shopInfoLogoIv;

    @BindView(R.id.shop_name_text)
    TextView shopNameText;
    /**
     * These are the last applied percents, used to skip repeat calls. setShopLogoVisible does not
     * update shopLogoProgress, so repeating the cached logo percent will not show a hidden logo
     * again.
     */
    private int shopNameProgress = 0, shopLogoProgress = 0;

    public HomeHeaderView(Context context) {
        super(context);
        init(context);
    }

    public HomeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout to the header and returns the header
        // itself, which then becomes the binding source.
        View self = inflater.inflate(R.layout.layout_home_header, this);
        ButterKnife.bind(this, self);
        setBackgroundResource(R.color.module_base_action_bar_bg);
    }

    @OnClick(R.id.header_view_back)
    void backClick() {
        if (leftBackClickListener != null) {
            leftBackClickListener.onLeftBackClick(this);
        }
    }

    public void setOnLeftBackClickListener(LeftBackClickListener listener) {
        this.leftBackClickListener = listener;
    }

    /**
     * 设置标题
     */
    public void setShopName(String name) {
        shopNameText.setText(name);
    }

    public void setShopNameTextSize(int textSize) {
        // TextView's setTextSize treats the value as scaled pixels (sp).
        shopNameText.setTextSize(textSize);
    }

    public void setShopLogo(String url) {
        // A null or empty url falls back to the bundled default logo instead of loading nothing.
        if (TextUtils.isEmpty(url)) {
            InternationalUtils.setFrescoImage(shopInfoLogoIv, (R.drawable.ic_home_shop_logo_default));
        } else {
            shopInfoLogoIv.setImageURI(url);
        }
    }

    public void setShopLogoVisible(boolean visible) {
        shopInfoLogoIv.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public interface LeftBackClickListener {
        void onLeftBackClick(HomeHeaderView homeHeaderView);
    }

    /**
     * 根据进度改变透明度
     */
    public synchronized void setShopNameProgress(@IntRange(from = 0, to = 100) int percent) {
        // The value is clamped to 0..100, so 130 becomes 100 and -5 becomes 0. Because the cache
        // starts at 0, a first call with 0 returns at once and leaves the layout's initial
        // visibility.
        percent = Math.min(100, Math.max(0, percent));
        if (percent == shopNameProgress) {
            return;
        }
        shopNameProgress = percent;
        if (percent == 0) {
            shopNameText.setVisibility(GONE);
        } else {
            // For example, 35 gives alpha 0.35. Visibility is restored first, because alpha alone
            // cannot show a GONE view.
            float alpha = (float) (percent * 1d / 100d);
            if (shopNameText.getVisibility() == GONE) {
                shopNameText.setVisibility(VISIBLE);
            }
            shopNameText.setAlpha(alpha);
        }
    }

    /**
     * 根据进度改变透明度
     */
    public synchronized void setShopLogoProgress(@IntRange(from = 0, to = 100) int percent) {
        // Same clamp, cache and fade as setShopNameProgress, applied to the logo.
        percent = Math.min(100, Math.max(0, percent));
        if (percent == shopLogoProgress) {
            return;
        }
        shopLogoProgress = percent;
        if (percent == 0) {
            shopInfoLogoIv.setVisibility(GONE);
        } else {
            float alpha = (float) (percent * 1d / 100d);
            if (shopInfoLogoIv.getVisibility() == GONE) {
                shopInfoLogoIv.setVisibility(VISIBLE);
            }
            shopInfoLogoIv.setAlpha(alpha);
        }
    }
}
