/*
 * Draws a row of page dots centred in the view, where one dot shrinks and its neighbour grows as a
 * swipe progresses. updatePosition stores the page count, current position and swipe fraction, and
 * onDraw reads them, scales the dot sizes to screen density and draws each dot. Positions are
 * 1-based: the dot at loop index i matches position i + 1, so position 0 marks no dot.
 * updatePosition does not invalidate, so the caller has to trigger the redraw.
 */
package com.elnolin.card.presentation.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.elnolin.card.R;

public class CircleIndicator extends View {

    private int pageCount;

    private int currentIndex;

    private int adjacentIndex;

    private int lastIndex;

    private float offset;

    /**
     * Fill colour for every dot; init replaces a zero value with a colour resource.
     */
    private int activeColor;

    /**
     * Base sizes at density 2.625; onDraw rescales all three before drawing.
     */
    private int dotRadius = 9;

    private int dotSpacing = 16;

    private int selectedRadius = 13;

    private Paint paint;

    public CircleIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CircleIndicator(Context context, AttributeSet attrs, int style, int res) {
        super(context, attrs, style, res);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        paint = new Paint();

        pageCount = 0;
        currentIndex = 0;
        adjacentIndex = 0;
        lastIndex = 0;

        // Without attrs, activeColor stays 0 and takes the resource colour below; a fully
        // transparent colour set in XML also reads as 0 and is replaced.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator);
            //获取color ARGB
            activeColor = array.getColor(0, 0);
            array.recycle();
        }
        if (activeColor == 0) {
            activeColor = ContextCompat.getColor(context, R.color.white50cap);
        }
    }

    /*
    * position: 当前point
    * offset:[0,1] 切换进度,当前point与相邻point的半径随之变化
    * */
    public boolean updatePosition(int pageCount, int position, float offset) {
        boolean isMove;
        this.pageCount = pageCount;
        this.currentIndex = position;
        this.offset = offset;
        // lastIndex is set to position just before the comparison, so the first branch always
        // runs: the next dot becomes the adjacent one and true is returned.
        lastIndex = position;
        if (position == lastIndex) {
            adjacentIndex = position + 1;
            isMove = true;
        } else {
            adjacentIndex = position - 1;
            isMove = false;
        }

        return isMove;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount >= 0 && currentIndex >= 0 && currentIndex <= pageCount) {
            float density = getResources().getDisplayMetrics().density;
            // Sizes are scaled against 2.625 and truncated to int, so at density 2.0 they become
            // 6, 12 and 9.
            dotRadius = (int) (9 * (density / 2.625));
            dotSpacing = (int) (16 * (density / 2.625));
            selectedRadius = (int) (13 * (density / 2.625));

            int viewWidth = getMeasuredWidth();
            int viewHeight = getMeasuredHeight();

            float baseX = viewWidth / 2;
            float baseY = viewHeight / 2;

            // Half the distance between the first and last dot centres, in integer arithmetic.
            // With 3 pages at density 2.625 this is (18·2 + 16·2)/2 = 34, so the dots sit at baseX
            // − 34, baseX and baseX + 34, each step being 2·9 + 16.
            float interval = (dotRadius * 2 * (pageCount - 1) + dotSpacing * (pageCount - 1)) / 2;
            float startX = baseX - interval;

            for (int i = 0; i < pageCount; i++) {
                paint.reset();
                paint.setStyle(Paint.Style.FILL);
                paint.setAntiAlias(true);
                paint.setColor(activeColor);

                if (currentIndex == i + 1) {//current point
                    // At offset 0 this dot stays at selectedRadius, and at offset 1 it shrinks to
                    // dotRadius. The adjacent dot does the reverse, so at 0.5 both have radius 11
                    // at base density.
                    canvas.drawCircle(startX, baseY, selectedRadius - (selectedRadius - dotRadius) * offset, paint);
                } else if (adjacentIndex == i + 1) {//adjacent point
                    canvas.drawCircle(startX, baseY, dotRadius + (selectedRadius - dotRadius) * offset, paint);
                } else {//default point
                    canvas.drawCircle(startX, baseY, dotRadius, paint);
                }

                startX += dotRadius * 2 + dotSpacing;
            }
        }
    }
}
