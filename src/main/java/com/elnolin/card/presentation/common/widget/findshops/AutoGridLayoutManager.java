/*
 * A GridLayoutManager whose measure pass sizes the RecyclerView to fit its items, up to a maximum
 * height. onMeasure asks measureItem for each item's decorated size plus margins, adds up the row
 * heights, and then clamps the total to maxSize; layout itself is left to the superclass. The two
 * constructors that take maxHeight set this cap, while the attribute constructor leaves it
 * effectively unlimited.
 */
package com.elnolin.card.presentation.common.widget.findshops;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 描述：自行测量子项高度并限制最大高度的 GridLayoutManager
 */

public class AutoGridLayoutManager extends GridLayoutManager {

    /**
     * Holds the last measured item's size; each measureItem call replaces it with a new array.
     */
    private int[] measuredSizes = new int[2];

    /**
     * Upper bound for the measured height; Integer.MAX_VALUE means there is no cap.
     */
    private int maxSize;

    public AutoGridLayoutManager(Context context, int spanCount, int maxHeight) {
        super(context, spanCount);
        this.maxSize = maxHeight;
    }

    public AutoGridLayoutManager(Context context, int spanCount, int maxHeight, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        this.maxSize = maxHeight;
    }

    public AutoGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.maxSize = Integer.MAX_VALUE;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        int itemCount = getItemCount();
        int spanCount = getSpanCount();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = this.getSpanSizeLookup();
        int itemInHorizontal = 0;
        // Every item is measured, not only the visible ones, so the cost grows with the item
        // count.
        for (int i = 0; i < itemCount; i++) {
            measuredSizes = measureItem(recycler, i);
            if (getOrientation() == HORIZONTAL) {
                if (i % spanCount == 0) {
                    width += measuredSizes[0];
                }
                // In horizontal orientation the height is that of the tallest item.
                height = Math.max(height, measuredSizes[1]);
            } else {
                // 占满整行的子项单独占一行，其余每 spanCount 个子项累加一行高度
                if (spanSizeLookup.getSpanSize(i) == spanCount) {
                    height += measuredSizes[1];
                    itemInHorizontal = 0;
                } else {
                    // Each row counts only the height of its first item. Example with spanCount 2
                    // and span sizes 2, 1, 1, 1: item 0 adds its height and resets the counter,
                    // item 1 opens a row, item 2 shares that row, and item 3 opens a new row,
                    // giving h0 + h1 + h3.
                    if (itemInHorizontal % spanCount == 0) {
                        height += measuredSizes[1];
                    }
                    itemInHorizontal++;
                }
                width = Math.max(width, measuredSizes[0]);
            }
        }
        switch (heightMode) {
            // An exact height from the parent replaces the summed height, but is still clamped by
            // maxSize below.
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            default:
                break;
        }
        height = Math.min(maxSize, height);
        this.setMeasuredDimension(widthSpec, height);
    }

    private int[] measureItem(RecyclerView.Recycler recycler, int i) {
        int[] measuredSizes = new int[2];
        // Any failure to get or measure the view counts as a zero-sized item instead of aborting
        // the measure pass.
        try {
            View view = recycler.getViewForPosition(i);
            super.measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            measuredSizes[0] = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;//width
            measuredSizes[1] = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;//height
        } catch (Exception e) {
            measuredSizes[0] = 0;
            measuredSizes[1] = 0;
        }
        return measuredSizes;
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

}
