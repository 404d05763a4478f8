/*
 * Shows a one-line promotion label, made of a type badge followed by content text, filled from an
 * ExtendsVo. Every constructor inflates the same layout into this LinearLayout and binds the two
 * text views, so bind and setTextColor work right after construction. bind picks the badge border
 * style from the promotion type and hides the whole label for any type that is neither an activity
 * nor a coupon.
 */
package com.elnolin.card.presentation.common.widget.findshops;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.data.entity.shop.ExtendsVo;
import com.elnolin.card.presentation.shop.privilege.PrivilegeViewHelper;

/**
 * 描述：活动标签
 */

public class ActivityLabelView extends LinearLayout {


    @BindView(R.id.activity_type_text)
    TextView mTypeTV;
    @BindView(R.id.activity_content_text)
    TextView mContentTV;

    public ActivityLabelView(Context context) {
        super(context);
        initView();
    }

    public ActivityLabelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ActivityLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        // Inflating with this view as root attaches the layout's children here and returns this
        // view, so ButterKnife binds against the label itself.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.layout_activity_label, this));
    }

    public void bind(ExtendsVo data) {
        // The label is made visible first, so one hidden by an earlier bind shows again when it
        // gets a known type.
        setVisibility(VISIBLE);
        if (isActivity(data)) {
            PrivilegeViewHelper.setDiscountDogTypeBorderStyle(mTypeTV, DiscountDogVo.DiscountDogType.promotion, getContext());
        } else if (isCoupon(data)) {
            PrivilegeViewHelper.setDiscountDogTypeBorderStyle(mTypeTV, DiscountDogVo.DiscountDogType.all, getContext());
        } else {
            setVisibility(GONE);
        }
        // Runs on every path, including the hidden one. data must not be null, since its getters
        // are called without a check.
        setContentText(data.getContent());
    }

    private void setContentText(String content) {
        mContentTV.setText(content);
    }

    private boolean isCoupon(ExtendsVo data) {
        return data.getType() == ExtendsVo.PromotionType.COUPON.getValue()
                || data.getType() == ExtendsVo.PromotionType.SINGLECOUPON.getValue()
                || data.getType() == ExtendsVo.PromotionType.EXCHANGECOUPON.getValue();
    }

    private boolean isActivity(ExtendsVo data) {
        return data.getType() == ExtendsVo.PromotionType.ACTIVITY.getValue();
    }

    public void setTextColor(int color) {
        // -1 means keep the current colour. As an int, -1 is also opaque white, so white cannot be
        // applied through this method.
        if (color != -1) {
            mContentTV.setTextColor(color);
        }
    }
}
