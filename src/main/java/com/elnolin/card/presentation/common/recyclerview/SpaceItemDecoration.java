/*
 * Reserves a gap of space pixels after each item except the last and paints the gaps in the
 * paint's colour. getItemOffsets makes the room and onDraw fills it, both choosing the side from
 * orientation.
 */
package com.elnolin.card.presentation.common.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Coloured gap of a fixed size after every item but the last. HORIZONTAL (0) lines the gaps up
 * under the items (a vertical list), VERTICAL puts them to the right of the items.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int space;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpaceItemDecoration(Context context, int orientation, int space, int color) {
        this.orientation = orientation;
        this.space = space;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Compares the adapter position with the state's item count, so only the final adapter
        // item, not the last visible child, goes without a gap.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, space);
        } else {
            outRect.set(0, 0, space, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Runs before the children draw, and visits only attached children.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // A child spanning x 0 to 300 with bottom 120 and space 8 gets a bar from (0,120)
                // to (300,128).
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + space, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + space, child.getBottom(), paint);
            }
        }
    }
}
