/*
 * A ViewPager that asks its parent to stop intercepting touches once a drag is recognized as
 * mostly horizontal, until the finger lifts. This keeps an enclosing vertical scroller from taking
 * over a page swipe.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class VerticalDisabledViewPager extends ViewPager {

    private GestureDetector gestureDetector;
    /**
     * Set to true once the detector reports a horizontal scroll; reset on ACTION_UP.
     */
    private boolean touchInProgress = false;

    public VerticalDisabledViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new HorizontalScrollGestureListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector is skipped while the flag is set, so a later diagonal move cannot clear it
        // in the middle of a gesture.
        if (!touchInProgress) {
            touchInProgress = gestureDetector.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchInProgress = false;
        }

        getParent().requestDisallowInterceptTouchEvent(touchInProgress);

        return super.onTouchEvent(event);
    }

    private class HorizontalScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            // For example, dx 12 and dy 4 counts as horizontal; equal values do not.
            return Math.abs(distanceX) > Math.abs(distanceY);
        }
    }
}
