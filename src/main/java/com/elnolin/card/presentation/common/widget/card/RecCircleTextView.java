/*
 * Draws a filled background behind its text: a rectangle capped by a half circle on the left, the
 * right or both ends, with the circle diameter equal to the view height. Shape and fill color come
 * from styled XML attributes and are baked into the paint at construction, and onDraw paints the
 * shape before the text.
 */
package com.elnolin.card.presentation.common.widget.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.elnolin.card.R;

public class RecCircleTextView extends AppCompatTextView {
    private static final int SHAPE_BOTH = 2;
    private static final int SHAPE_RIGHT = 1;
    private static final int SHAPE_LEFT = 0;

    private Paint paint;
    //背景形状：左半圆、右半圆或两端半圆

    private int shape = SHAPE_RIGHT;
    private int color = Color.WHITE;


    /**
     * Without attributes the defaults apply: a white fill with the right-hand cap.
     */
    public RecCircleTextView(Context context) {
        super(context);
        initPaint();
    }

    public RecCircleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initPaint();
    }

    public RecCircleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initPaint();
    }

    private void readAttributes(AttributeSet attributeSet) {
        TypedArray array = getContext().obtainStyledAttributes(attributeSet, R.styleable.RecCircleTextView);
        // Attributes are read by index into the styleable array, 1 for the shape and 0 for the
        // color, keeping the field defaults when absent.
        shape = array.getInt(1, shape);
        color = array.getColor(0, color);
        array.recycle();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shape is painted first so the text drawn by super sits on top of it.
        drawShape(canvas);
        super.onDraw(canvas);
    }

    private void drawShape(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        Path path = new Path();
        switch (shape) {
            case SHAPE_LEFT:
                // The radius is height / 2 in integer division; e.g. width 200 and height 40 give
                // a circle centred at (20, 20) with radius 20, joined to a rectangle spanning x 20
                // to 200.
                path.addCircle(height / 2, height / 2, height / 2, Path.Direction.CW);
                path.moveTo(height / 2, 0);
                path.lineTo(width, 0);
                path.lineTo(width, height);
                path.lineTo(height / 2, height);
                break;
            case SHAPE_RIGHT:
                path.addCircle(width - height / 2, height / 2, height / 2, Path.Direction.CW);
                path.moveTo(width - height / 2, 0);
                path.lineTo(width - height / 2, height);
                path.lineTo(0, height);
                path.lineTo(0, 0);
                break;
            case SHAPE_BOTH:
                path.addCircle(height / 2, height / 2, height / 2, Path.Direction.CW);
                path.addCircle(width - height / 2, height / 2, height / 2, Path.Direction.CW);
                path.moveTo(height / 2, 0);
                path.lineTo(width - height / 2, 0);
                path.lineTo(width - height / 2, height);
                path.lineTo(height / 2, height);
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
        canvas.save();
    }
}
