/*
 * Lays out sign-in day views as a snake: the first four go left to right, and the rest form a
 * second row that runs right to left from the fourth column. onLayout takes every item's size from
 * the first child and saves the left edge of the last item. onDraw then uses these values to draw
 * the connecting line. setData rebuilds the children from the day list, and markSigned restyles a
 * single day after a successful sign-in.
 */
package com.elnolin.card.presentation.home.sign;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.firemember.SignDayVo;
import com.elnolin.card.utils.CommonUtils;

import java.util.List;

public class SignDateLayout extends ViewGroup {
    private Paint paint;
    /**
     * All four are set in onLayout and read in onDraw, so drawing uses the values from the latest
     * layout pass.
     */
    private int itemHeight, itemWidth, seedHeight,lineEndX;
    private List<SignDayVo> signDays;

    public SignDateLayout(Context context) {
        this(context, null);
    }

    public SignDateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        // A ViewGroup skips onDraw by default. Without this call, the connecting line would never
        // be drawn.
        setWillNotDraw(false);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.bottom_bg));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(CommonUtils.dpToPx(getContext(), 2));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
    }

    // 前4个从左到右排成一行，其余换行后从右向左排列
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        // Layout is skipped unless the first child is a SignDateView, and every child is assumed
        // to share its measured size.
        if (childCount < 1 || !(getChildAt(0) instanceof SignDateView)) {
            return;
        }
        SignDateView firstChild = (SignDateView) getChildAt(0);
        itemHeight = firstChild.getMeasuredHeight();
        itemWidth = firstChild.getMeasuredWidth();
        seedHeight = firstChild.getSeedTextViewMeasureHeight();
        // The gap between the four columns is the leftover width split into three; for example,
        // width 720 and item 120 give (720 - 480) / 3 = 80.
        int viewMargin = (getMeasuredWidth() - 4 * itemWidth) / 3;
        int left = 0, top = 0, right = itemWidth + left, bottom = itemHeight + top;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (i < 4) {
                child.layout(left, top, right, bottom);
                if (i == 3) {
                    // The second row starts under the fourth column and then moves leftward.
                    // With width 1000, item 160 and gap 120, row one is at 0, 280, 560 and 840,
                    // and row two at 840, 560, 280.
                    left = getMeasuredWidth() - itemWidth;
                    top += (itemHeight + CommonUtils.dpToPx(getContext(), 2));
                } else {
                    left = left + itemWidth + viewMargin;
                }
            } else {
                child.layout(left, top, right, bottom);
                // After the last child, left is not moved, so it remains that child's left edge
                // for lineEndX.
                if (i < childCount - 1) {
                    left = left - itemWidth - viewMargin;
                }
            }
            // Right and bottom follow the new left and top so that the next child gets the same
            // item size.
            right = left + itemWidth;
            bottom = top + itemHeight;
        }
        lineEndX = left;
    }

    // 绘制连接各签到日的折线
    @Override
    protected void onDraw(Canvas canvas) {
        if (signDays == null || signDays.size() == 0) {
            return;
        }
        // The first row's line runs across the full width, at the vertical middle of the seed
        // text.
        canvas.drawLine(0, seedHeight / 2, getMeasuredWidth(), seedHeight / 2, paint);

        Path path = new Path();
        // Starts near the bottom of the fourth column's item, goes down to the middle of the
        // second row's seed text, then left to the last item. With width 1000 and item 160 that is
        // x = 920, down to the row, then left to 280 for seven days.
        path.moveTo(getMeasuredWidth() - itemWidth / 2, itemHeight - CommonUtils.dpToPx(getContext(), 2));
        path.lineTo(getMeasuredWidth() - itemWidth / 2, itemHeight + seedHeight / 2);
        path.lineTo(lineEndX,itemHeight + seedHeight / 2);
        canvas.drawPath(path,paint);
    }

    /**
     * Needs a non-null list. Days with an index below continueNumber are shown as signed; for
     * example, continueNumber 3 marks days 0, 1 and 2.
     */
    public void setData(List<SignDayVo> signDays, int continueNumber) {
        this.signDays = signDays;
        removeAllViews();
        for (int i = 0; i < signDays.size(); i++) {
            SignDateView signDateView = new SignDateView(getContext());
            signDateView.bind(signDays.get(i), i < continueNumber);
            addView(signDateView);
        }
        requestLayout();
    }

    /**
     * Restyles the day right after the current streak. An index at or past the child count is
     * ignored.
     */
    public void markSigned(int continueNumber) {
        if (continueNumber < getChildCount() && getChildAt(continueNumber) instanceof SignDateView) {
            ((SignDateView) getChildAt(continueNumber)).setSigned(true);
        }
    }
}
