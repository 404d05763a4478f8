/*
 * Horizontal layout with an image on the left and one line of text on the right. The constructor
 * sets the orientation, then creates both children with a default image, default text and black
 * color, and sizes them through applyLayoutParams. setWidth and setHeight convert dp to pixels and
 * rerun applyLayoutParams. The shared height keeps the image and text the same height, while the
 * width affects only the image.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.utils.CommonUtils;

/**
 * 左图右文的水平布局
 */
public class ImageTextLayout extends LinearLayout {
    /**
     * 文字内容控件
     */
    private TextView textView;

    /**
     * 图片内容控件
     */
    private ImageView imageView;

    /**
     * 上下文
     */
    private Context context;

    /**
     * 图片宽度
     */
    private int widthPx;

    /**
     * 图片高度
     */
    private int heightPx;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public ImageTextLayout(Context context) {
        super(context);
        this.context = context;

        setHorizontalOrientation();
        initChildViews();
    }

    /**
     * 初始化子控件
     */
    private void initChildViews() {
        imageView = new ImageView(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // The 10 is in pixels, not dp, so the gap between image and text varies with screen
        // density.
        textView.setPadding(10, 0, 0, 0);
        textView.setMaxLines(1);

        setImage(context.getResources().getDrawable(R.drawable.img_default));
        setText(R.string.no_desc);
        setTextColor(Color.BLACK);

        // Both sizes start as WRAP_CONTENT and must be set before applyLayoutParams reads them.
        // The views are added only after their params exist.
        widthPx = heightPx = ViewGroup.LayoutParams.WRAP_CONTENT;

        applyLayoutParams();
        addView(imageView);
        addView(textView);
    }

    /**
     * 设置高度（这个高度影响到了 imageView, 也影响到了 textView）
     *
     * @param height 高度（单位为dp）
     */
    public void setHeight(int height) {
        // For example, setHeight(40) stores the pixel value of 40dp and gives it to both children,
        // while the text width stays WRAP_CONTENT.
        this.heightPx = CommonUtils.dpToPx(context, height);
        applyLayoutParams();
    }

    /**
     * 应用布局参数
     */
    private void applyLayoutParams() {
        // New LayoutParams are built on every call, replacing the earlier params completely
        // instead of editing them.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(widthPx, heightPx);
        imageView.setLayoutParams(imageParams);

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, heightPx);
        textView.setLayoutParams(textParams);
    }

    /**
     * 设置宽度（这里仅是设置 imageView 的宽度）
     *
     * @param width 宽度（单位为dp）
     */
    public void setWidth(int width) {
        this.widthPx = CommonUtils.dpToPx(context, width);
        applyLayoutParams();
    }

    /**
     * 设置为水平布局
     */
    private void setHorizontalOrientation() {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * 设置文字
     *
     * @param text 文字
     */
    public void setText(CharSequence text) {
        textView.setText(text);
    }

    /**
     * 设置文字（从字符串资源）
     *
     * @param textResId 字符串资源ID
     */
    public void setText(@StringRes int textResId) {
        // getText keeps any styling in the string resource, unlike getString.
        setText(context.getResources().getText(textResId));
    }

    /**
     * 设置文字颜色
     *
     * @param color 给定的颜色
     */
    public void setTextColor(int color) {
        // A single-color ColorStateList makes the text use this color in every view state.
        ColorStateList colorList = ColorStateList.valueOf(color);
        textView.setTextColor(colorList);
    }

    /**
     * 设置图片
     *
     * @param image 图片
     */
    public void setImage(Drawable image) {
        imageView.setImageDrawable(image);
    }

    /**
     * 设置图片（从图片资源）
     *
     * @param imageResId 图片资源ID
     */
    public void setImage(@DrawableRes int imageResId) {
        imageView.setImageResource(imageResId);
    }
}
