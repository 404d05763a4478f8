/*
 * Entry tile for the last-visited-shop view: an icon, a label and a red-dot flag, inflated from
 * one layout and bound by ButterKnife.
 */
package com.elnolin.card.presentation.home.focus.lastvisit;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.card.R;

public class LastVisitShopEntryItem extends FrameLayout {

    //红点
    @BindView(value = R.id.red_iv)
    View mRedIV;

    @BindView(value = R.id.icon)
    ImageView mIcon;

    @BindView(value = R.id.item_tv)
    TextView mTextView;

    public LastVisitShopEntryItem(@NonNull Context context) {
        this(context, null);
    }

    public LastVisitShopEntryItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LastVisitShopEntryItem(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates with this as the attached parent, so the layout's children become this
        // FrameLayout's children before ButterKnife binds them.
        LayoutInflater.from(getContext()).inflate(R.layout.item_shop_last_visit_enter_view, this);
        ButterKnife.bind(this);
    }

    /**
     * A non-positive iconResId keeps the previous icon, since 0 is never a valid resource id. A
     * null text shows an empty label.
     */
    public void setData(int iconResId, String text) {
        if (iconResId > 0) {
            mIcon.setImageResource(iconResId);
        }
        mTextView.setText(text);
    }

    public void setRedFlag(boolean red) {
        // GONE rather than INVISIBLE, so the hidden dot takes no layout space.
        mRedIV.setVisibility(red ? View.VISIBLE : View.GONE);
    }
}
