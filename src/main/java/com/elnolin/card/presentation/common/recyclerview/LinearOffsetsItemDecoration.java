package com.elnolin.card.presentation.common.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a linear list: firstItemOffset before the first item, itemOffset after each item,
 * and lastItemOffset after the last one when it is set (otherwise itemOffset).
 */
public class LinearOffsetsItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private int itemOffset;
    private int firstItemOffset;
    private int lastItemOffset = -1;

    /**
     * @param orientation LinearLayoutManager.HORIZONTAL or VERTICAL
     */
    public LinearOffsetsItemDecoration(int orientation) {
        this.orientation = orientation;
    }

    public void setItemOffset(int itemOffset) {
        this.itemOffset = itemOffset;
    }

    public void setFirstItemOffset(int firstItemOffset) {
        this.firstItemOffset = firstItemOffset;
    }

    public void setLastItemOffset(int lastItemOffset) {
        this.lastItemOffset = lastItemOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        int before = position == 0 ? firstItemOffset : 0;
        int after = position == count - 1 && lastItemOffset >= 0 ? lastItemOffset : itemOffset;
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }
}
