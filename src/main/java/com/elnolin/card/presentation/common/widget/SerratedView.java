/*
 * A view that paints a solid rectangle and cuts a row of half circles out of its top or bottom
 * edge. onSizeChanged works out how many circles, each taking a step of two radii plus padding,
 * fit across the width, and a leftover offset that centres the row. onDraw uses those values with
 * the colour, mode, padding and radius read at construction. The drawing happens in an offscreen
 * layer, so the cut-outs clear only this view's own paint.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.elnolin.card.R;

/**
 * 锯齿形状的View，用于实现锯齿card
 */
public class SerratedView extends View {
    public static final int MODE_TOP = 0;
    public static final int MODE_BOTTOM = 1;

    private Paint paint;
    private int color;
    private float radius = 8f;
    private float padding = 8f;
    private float offset;
    private int circleCount;
    private int mode;

    public SerratedView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public SerratedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public SerratedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (null != attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SerratedView);
            try {
                color = a.getColor(0, 0xFFFFFF);
                mode = a.getInteger(1, MODE_TOP);
                padding = a.getDimension(2, 8f);
                radius = a.getDimension(3, 8f);
            } finally {
                a.recycle();
            }
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (offset == 0) {
            // Computed only while offset is still 0, so later width changes reuse the first
            // leftover. Example: width 100, padding 8 and radius 8 give a step of 24 and 92 % 24 =
            // 20, so the row shifts right by 10.
            offset = (int) (w - padding) % (radius * 2 + padding);
        }
        // Same example: 92 / 24 = 3.83, truncated to 3 circles centred at 26, 50 and 74, which
        // leaves 18 px on each side.
        circleCount = (int) ((w - padding) / (radius * 2 + padding));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        int sc = canvas.saveLayer(0, 0, w, h, null, Canvas.ALL_SAVE_FLAG);
        paint.setColor(color);
        canvas.drawRect(0, 0, w, h, paint);
        paint.setColor(Color.TRANSPARENT);
        // DST_IN keeps the rectangle only where the source is opaque; the circles are drawn fully
        // transparent, so each one erases the rectangle inside it and leaves the rest untouched.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // Centres sit on the bottom edge or at y = 0, so only half of each circle falls inside the
        // view; a mode other than the two constants draws no cut-outs.
        if (mode == MODE_BOTTOM) {
            int viewHeight = getHeight();
            for (int i = 0; i < circleCount; i++) {
                canvas.drawCircle(padding + radius + offset / 2 + (padding + 2 * radius) * i, viewHeight, radius, paint);
            }
        } else if (mode == MODE_TOP) {
            for (int i = 0; i < circleCount; i++) {
                canvas.drawCircle(padding + radius + offset / 2 + (padding + 2 * radius) * i, 0, radius, paint);
            }
        }
        paint.setXfermode(null);
        canvas.restoreToCount(sc);
    }
}
