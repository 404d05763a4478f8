/*
 * Adds extra space above the first row and below the last row of a RecyclerView, with both sizes
 * given in pixels at construction.
 */
package com.elnolin.card.presentation.home.businesscircle;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CircleItemDecoration extends RecyclerView.ItemDecoration {

    private int topMargin;
    private int bottomMargin;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);

        // else-if: a single item is both first and last, but it only gets the top margin.
        if (position == 0) {
            outRect.top = topMargin;
        } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = bottomMargin;
        }
    }

    public CircleItemDecoration(int topMargin, int bottomMargin) {
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
    }
}
