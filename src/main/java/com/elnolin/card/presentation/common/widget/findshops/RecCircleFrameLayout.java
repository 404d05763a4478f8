/*
 * Fills a FrameLayout with a solid shape whose left end, right end or both ends are rounded into
 * half circles. The shape mode and colour come from styled attributes, and a Paint is built from
 * them. onDraw then traces a Path from the measured size each time the view draws.
 * setBackgroundColor is redirected to recolour that Paint and leaves the normal background alone,
 * so callers such as SearchView change the fill through it.
 */
package com.elnolin.card.presentation.common.widget.findshops;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.elnolin.card.R;

public class RecCircleFrameLayout extends FrameLayout {
    /**
     * Read by drawShape on every draw. The default of 1 is MODE_RIGHT, and any value other than 0,
     * 1 or 2 falls to the default branch and draws nothing.
     */
    private int         mShape          = 1;
    private int         mColor          = Color.WHITE;

    private static final int MODE_LEFT   = 0;
    private static final int MODE_RIGHT  = 1;
    private static final int MODE_BOTH   = 2;

    private Paint                  mPaint;

    public RecCircleFrameLayout(Context context) {
        super(context);
        initPaint();
    }

    public RecCircleFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        initPaint();
    }

    public RecCircleFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        initPaint();
    }

    private void initAttrs(AttributeSet attrs) {
        // Index 1 feeds the shape mode and index 0 the fill colour; an absent attribute keeps the
        // field's current default.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RecCircleFrameLayout);
        mShape = typedArray.getInt(1, mShape);
        mColor = typedArray.getColor(0, mColor);
        typedArray.recycle();
    }

    /**
     * Runs after initAttrs in the attribute constructors, so the Paint picks up the colour read
     * from XML.
     */
    private void initPaint() {
        mPaint = new Paint();
        mPaint.setColor(mColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        // A ViewGroup skips onDraw unless this flag is cleared, so without it the shape would
        // never appear.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Children are drawn after onDraw, so the shape sits behind them as a background.
        super.onDraw(canvas);
        drawShape(canvas);
    }

    /**
     * For width 300 and height 60 in MODE_LEFT, the circle is centred at (30, 30) with radius 30
     * and the rectangle spans x 30 to 300, giving a bar rounded on the left only. Heights are
     * halved with integer division, so 61 also gives radius 30.
     */
    private void drawShape(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        Path path = new Path();
        switch (mShape) {
            case MODE_LEFT:
                path.addCircle(height / 2, height / 2, height / 2, Path.Direction.CW);
                path.moveTo(height / 2, 0);
                path.lineTo(width, 0);
                path.lineTo(width, height);
                path.lineTo(height / 2, height);
                break;
            case MODE_RIGHT:
                path.addCircle(width - height / 2, height / 2, height / 2, Path.Direction.CW);
                path.moveTo(width - height / 2, 0);
                path.lineTo(width - height / 2, height);
                path.lineTo(0, height);
                path.lineTo(0, 0);
                break;
            case MODE_BOTH:
                path.addCircle(height / 2, height / 2, height / 2, Path.Direction.CW);
                path.addCircle(width - height / 2, height / 2, height / 2, Path.Direction.CW);
                path.moveTo(height / 2, 0);
                path.lineTo(width - height / 2, 0);
                path.lineTo(width - height / 2, height);
                path.lineTo(height / 2, height);
                break;
            default:
                break;
        }
        // close() ends the rectangle contour opened by moveTo; the circles are already closed
        // contours, and the overlapping pieces are filled together because the paint style is
        // FILL.
        path.close();
        canvas.drawPath(path, mPaint);
        canvas.save();
    }

    @Override
    public void setBackgroundColor(int color) {
        // mColor is kept in step with the Paint, and invalidate schedules onDraw so the new colour
        // appears on the next frame.
        mColor = color;
        mPaint.setColor(mColor);
        invalidate();
    }
}
