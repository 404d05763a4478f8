/*
 * Adds gaps around each RecyclerView grid item, treating the grid as three columns by layout
 * position. Every item gets the spacing on top, and the left and right gaps depend on the item's
 * column.
 */
package com.elnolin.card.presentation.user.preference;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 *
 *  RecyclerView 网格布局Item 之间的间隔设置
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    public GridSpacingItemDecoration(@NonNull Context context, @DimenRes int spacingResId) {
        this(context.getResources().getDimensionPixelSize(spacingResId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = spacing;

        // The column is the layout position mod 3, fixed at three whatever the span count is. With
        // spacing 8, every item gets top 8. Columns 0 and 1 get left 16, since 4*8/2 is also 16.
        // Column 2 gets left 16 and right 16.
        if (parent.getChildLayoutPosition(view) % 3 == 0) {//位于网格第一列
            outRect.left = 2 * spacing;
        } else if (parent.getChildLayoutPosition(view) % 3 == 1) {//位于网格中间一列
            outRect.left = 4 * spacing / 2;
        } else {//位于网格最后一列
            outRect.left = 4 * spacing / 2;
            outRect.right = 2 * spacing;
        }
    }
}
