/*
 * Draws a TextView with a filled circle behind its text, coloured from an XML attribute. The
 * circle is painted before super.onDraw so the text stays on top. loadAttributes must run before
 * initPaint, because the paint copies circleColor once and does not see later changes to the
 * field.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.elnolin.card.R;

public class CircleView extends AppCompatTextView {

    private int circleColor;

    private Paint paint;

    public CircleView(Context context) {
        super(context);
        initPaint();
    }

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
        initPaint();
    }

    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
        initPaint();
    }

    private void loadAttributes(AttributeSet attrs) {
        Context context = getContext();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleView);
        // circleColor is still 0 here, so without the attribute the circle is fully transparent;
        // the one-argument constructor never reads attributes at all.
        circleColor = array.getColor(0, circleColor);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(circleColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawCircleBackground(canvas);
        super.onDraw(canvas);
    }

    private void drawCircleBackground(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        // The circle exactly fills a square view, and any other size throws during drawing, so
        // layouts must give equal width and height.
        if (width != height) {
            throw new IllegalStateException("CircleView's width must be equal to height");
        }

        float cx = width / 2.0f;
        float cy = height / 2.0f;

        canvas.drawCircle(cx, cy, width / 2.0f, paint);
        canvas.save();
    }
}
