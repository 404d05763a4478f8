/*
 * Gives every list item the same edge offsets, with separate values for the first item's top and
 * left and for the last item's bottom and right.
 */
package com.elnolin.card.presentation.common.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 通用的列表间距控制器
 * */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int topEdge;
    private int leftEdge;
    private int rightEdge;
    private int bottomEdge;
    private int firstItemTop;
    private int lastItemBottom;
    private int firstItemLeft;
    private int lastItemRight;

    /**
     * 如果都是同一间隔距离的话，利用该简单构造函数
     */
    public SpacingItemDecoration(int topEdge, int bottomEdge) {
        this.topEdge = topEdge;
        this.leftEdge = 0;
        this.rightEdge = 0;
        this.bottomEdge = bottomEdge;

        // First and last items get the same vertical gaps as the rest, and left and right are 0.
        this.firstItemTop = this.topEdge;
        this.lastItemBottom = this.bottomEdge;
    }

    /**
     * firstItemTop and lastItemBottom stay 0 here, so the first item has no top gap and the last
     * item has no bottom gap.
     */
    public SpacingItemDecoration(int leftEdge, int topEdge, int rightEdge, int bottomEdge) {
        this.topEdge = topEdge;
        this.leftEdge = leftEdge;
        this.rightEdge = rightEdge;
        this.bottomEdge = bottomEdge;
    }

    public SpacingItemDecoration(int firstItemTop, int lastItemBottom, int leftEdge, int topEdge, int rightEdge, int bottomEdge) {
        this.firstItemTop = firstItemTop;
        this.lastItemBottom = lastItemBottom;
        this.topEdge = topEdge;
        this.leftEdge = leftEdge;
        this.rightEdge = rightEdge;
        this.bottomEdge = bottomEdge;
    }

    public int getFirstItemLeft() {
        return firstItemLeft;
    }

    public void setFirstItemLeft(int firstItemLeft) {
        this.firstItemLeft = firstItemLeft;
    }

    public int getLastItemRight() {
        return lastItemRight;
    }

    public void setLastItemRight(int lastItemRight) {
        this.lastItemRight = lastItemRight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = leftEdge;
        outRect.top = topEdge;
        outRect.right = rightEdge;
        outRect.bottom = bottomEdge;

        // Example with the four-argument form (8, 4, 8, 4) on three items: item 0 gets left 0, top
        // 0, right 8, bottom 4; item 1 gets 8, 4, 8, 4; item 2 gets 8, 4, 0, 0. In a one-item list
        // only this first-item branch applies.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = firstItemTop;
            outRect.left = firstItemLeft;
        } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = lastItemBottom;
            outRect.right = lastItemRight;
        }
    }
}
