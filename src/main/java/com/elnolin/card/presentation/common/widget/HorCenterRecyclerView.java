/*
 * Centres a horizontal RecyclerView's items: it measures its width as 60 dp per adapter item and,
 * after layout, pads both sides by half of any space the attached children leave free.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.elnolin.card.utils.CommonUtils;

public class HorCenterRecyclerView extends RecyclerView {

    private int contentWidth;

    public HorCenterRecyclerView(Context context) {
        super(context);
    }

    public HorCenterRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorCenterRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            int currentWidth = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                currentWidth += child.getMeasuredWidth();
            }

            // contentWidth caches the last summed width, so padding is recomputed and layout
            // repeated only when the children's total changes.
            if (contentWidth != currentWidth) {
                contentWidth = currentWidth;
                // The free space is split evenly: a 1080 px view with 600 px of children gets 240
                // px of padding on each side. Vertical padding is reset to 0, and the second
                // super.onLayout moves the children inside the new padding.
                int page = getMeasuredWidth() - currentWidth;
                if (page > 0 && getPaddingLeft() != page / 2) {
                    setPadding(page / 2, 0, page / 2, 0);
                    super.onLayout(changed, l, t, r, b);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height = MeasureSpec.getSize(heightSpec);
        height = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);

        if (getAdapter() == null) {
            super.onMeasure(widthSpec, heightSpec);
        } else {
            // Width grows with the item count: 5 items give 300 dp, converted to pixels. Without
            // an adapter, the default measure is used instead.
            int width = (int) CommonUtils.dpToPxExact(getContext(), 60 * getAdapter().getItemCount());
            setMeasuredDimension(width, height);
        }
    }
}
