/*
 * Decides the direction of each gesture from raw screen coordinates: once a move travels farther
 * horizontally than vertically, later moves ask the parent not to intercept and go to the pager,
 * while a move that is not yet horizontal is swallowed without reaching the pager. The flag resets
 * on ACTION_UP.
 */
package com.elnolin.card.presentation.common.widget.card;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.orhanobut.logger.Logger;

/**
 * 横向滑动时禁止父布局拦截触摸事件，竖向滑动时不分发事件.
 */

public class RecommendViewPager extends ViewPager {
    private float downX, downY, moveX, moveY;
    private boolean intercepting = false;

    public RecommendViewPager(Context context) {
        super(context);
    }

    public RecommendViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            moveX = ev.getRawX();
            moveY = ev.getRawY();
            if (intercepting) {
                getParent().requestDisallowInterceptTouchEvent(true);
                return super.dispatchTouchEvent(ev);
            }
            Logger.i("Math.abs(yMove - yDown): " + Math.abs(moveY - downY) + " Math.abs(xMove - xDown): " + Math.abs(moveX - downX));
            // E.g. dx 30 and dy 10 mark the gesture horizontal; equal distances count as vertical.
            if (Math.abs(moveY - downY) < Math.abs(moveX - downX)) {//x移动距离大于y移动距离，横向滑动
                intercepting = true;
            } else {//竖向滑动
                // Returns false without calling super, so the pager never sees this move.
                return result;
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            intercepting = false;

        }
        result = super.dispatchTouchEvent(ev);
        return result;
    }
}
