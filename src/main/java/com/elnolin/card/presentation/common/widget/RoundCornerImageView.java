/*
 * Displays an image clipped to a rounded rectangle, and falls back to a default drawable when no
 * image is given. The constructor reads the radius and the fallback resource from XML attributes.
 * setImageBitmap and setImageResource both switch to the fallback when given a null, recycled or
 * non-positive input. onDraw clips the canvas to the view bounds with the current radius before
 * the normal image drawing runs.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.elnolin.card.R;

/**
 * 使用TypedArray+clipPath 实现圆角图片ImageView
 */
public class RoundCornerImageView extends AppCompatImageView {

    /**
     * Fallback drawable resource; 0 when the attribute is absent.
     */
    private int defaultImageResId;
    /**
     * Radius in pixels, used for both the x and y radius of each corner; 10 when the attribute is
     * absent.
     */
    private float cornerRadius;
    private TypedArray attributes;

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerImageView(Context context,
                                AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        //加载自定义的属性值
        loadAttributes(attrs);
    }


    private void loadAttributes(AttributeSet attrs) {
        attributes = getContext().obtainStyledAttributes(attrs,
                R.styleable.RoundCornerImageView);
        // Indexes 0 and 1 follow the order of the attributes in the RoundCornerImageView
        // styleable.
        cornerRadius = attributes.getDimension(0, 10.0f);
        defaultImageResId = attributes.getResourceId(1, 0);

        // This goes through the override below, so with no fallback attribute it passes 0 on to
        // ImageView.
        setImageResource(defaultImageResId);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        if (bm != null && !bm.isRecycled()) {
            super.setImageBitmap(bm);
        } else {
            setImageResource(defaultImageResId);
        }
    }

    @Override
    public void setImageResource(int resId) {
        // Any id of 0 or below, such as 0 from an unset attribute, is replaced by the fallback.
        super.setImageResource(resId > 0 ? resId : defaultImageResId);
    }

    public void setSetDefaultImage(@DrawableRes int defaultImage) {
        this.defaultImageResId = defaultImage;
        setImageResource(defaultImageResId);
    }

    public void setRoundCornerRadius(float roundCornerRadius) {
        this.cornerRadius = roundCornerRadius;
        // Only schedules a redraw; the next onDraw picks up the new radius.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();

        int w = getWidth();
        int h = getHeight();

        // Rebuilt on every draw so it always matches the current size and radius; for example, a
        // 200x100 view with radius 10 gets a 200x100 rectangle with 10px corners.
        path.addRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius,
                Path.Direction.CW);

        canvas.clipPath(path);

        // Exceptions from the image drawing are logged instead of thrown, so the draw pass carries
        // on without the image.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            Logger.e(Log.getStackTraceString(e));
        }
    }
}
