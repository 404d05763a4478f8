package com.elnolin.card.presentation.common.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a grid: horizontalOffset between columns and verticalOffset between rows, none on
 * the outer edges.
 */
public class GridOffsetsItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private int horizontalOffset;
    private int verticalOffset;

    /**
     * @param orientation GridLayoutManager.HORIZONTAL or VERTICAL
     */
    public GridOffsetsItemDecoration(int orientation) {
        this.orientation = orientation;
    }

    public void setHorizontalOffset(int horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }

    public void setVerticalOffset(int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // Rows run across the orientation: in a vertical grid the span index is the column.
        int span = position % spanCount;
        boolean firstLine = position < spanCount;
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(span * horizontalOffset / spanCount, firstLine ? 0 : verticalOffset,
                    horizontalOffset - (span + 1) * horizontalOffset / spanCount, 0);
        } else {
            outRect.set(firstLine ? 0 : horizontalOffset, span * verticalOffset / spanCount,
                    0, verticalOffset - (span + 1) * verticalOffset / spanCount);
        }
    }
}
