/*
 * Shows a main tag label with an optional extension label beside it, both from an inflated layout.
 * ButterKnife binds the two TextViews during construction, so every setter may be used once the
 * view exists. The colour and background setters treat -1 as "leave unchanged".
 */
package com.elnolin.card.presentation.common.widget.findshops;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.card.R;

public class TagTextView extends LinearLayout {

    @BindView(R.id.tag_text)
    TextView mTagTV;
    @BindView(R.id.tag_extend_text)
    TextView mTagExtendTV;

    public TagTextView(@NonNull Context context) {
        super(context);
        initView();
    }

    public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflateLayout();
    }

    private void inflateLayout() {
        // Horizontal orientation places the inflated children side by side.
        setOrientation(HORIZONTAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_tag_text_view, this);
        // Every constructor reaches this bind, which the setters depend on because they
        // dereference the bound fields.
        ButterKnife.bind(this, view);
    }

    @SuppressWarnings("unused")
    public void setTagText(String text) {
        mTagTV.setText(text);
    }

    @SuppressWarnings("unused")
    public void setTagTextColor(@ColorInt int color) {
        // -1 is the "no change" sentinel shared with the other colour and drawable setters.
        if (color != -1) mTagTV.setTextColor(color);
    }

    @SuppressWarnings("unused")
    public void setTagDrawable(@DrawableRes int drawable) {
        if (drawable != -1) mTagTV.setBackgroundResource(drawable);
    }

    @SuppressWarnings("unused")
    public void setExtendText(String text) {
        // Null or empty text leaves the extension's previous text and visibility as they were. A
        // non-empty value also makes it visible, and nothing in this class hides it afterwards.
        if (!TextUtils.isEmpty(text)) {
            mTagExtendTV.setText(text);
            mTagExtendTV.setVisibility(VISIBLE);
        }
    }

    @SuppressWarnings("unused")
    public void setExtendTextColor(@ColorInt int color) {
        if (color != -1) mTagExtendTV.setTextColor(color);
    }

    @SuppressWarnings("unused")
    public void setExtendDrawable(@DrawableRes int drawable) {
        if (drawable != -1) mTagExtendTV.setBackgroundResource(drawable);
    }
}
