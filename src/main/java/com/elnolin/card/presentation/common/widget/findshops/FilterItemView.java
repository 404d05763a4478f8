/*
 * One tab of the filter bar: inflates item_filter_bar into this FrameLayout and binds its image,
 * text and ripple views, with a setter for each. FilterBarView creates these tabs and sets their
 * text, image URL and checked state. It later toggles the ripple view through setFilterRipple to
 * mark the selected tab.
 */
package com.elnolin.card.presentation.common.widget.findshops;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.utils.DisplayUtils;

public class FilterItemView extends FrameLayout {

    @BindView(R.id.filter_bar_img)
    SimpleDraweeView mFilterImgIV;
    @BindView(R.id.filter_bar_text)
    TextView mFilterTextTV;
    @BindView(R.id.filter_bar_ripple)
    View mFilterRipple;

    public FilterItemView(Context context) {
        super(context);
        initView();
    }

    public FilterItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FilterItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_filter_bar, this);
        ButterKnife.bind(itemView, this);
    }

    public void setFilterItemText(String text) {
        mFilterTextTV.setText(text);
    }

    public void setFilterItemImg(String imgUrl) {
        // The image is requested at 24 x 22 dp, converted to pixels for the current screen
        // density.
        DisplayUtils.loadImage(mFilterImgIV, imgUrl, DisplayUtils.dp2px(getContext(), 24.0F), DisplayUtils.dp2px(getContext(), 22.0F));
    }

    public void setFilterRipple(boolean checked) {
        // GONE removes the indicator from layout when unchecked, rather than only hiding it.
        mFilterRipple.setVisibility(checked ? VISIBLE : GONE);
    }

}
