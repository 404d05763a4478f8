/*
 * A ScrollView that takes touches from its children only for mostly vertical drags, and leaves
 * horizontal drags to the children.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {

    /**
     * One detector per view, created in every constructor.
     */
    private GestureDetector gestureDetector;

    public VerticalScrollView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new VerticalScrollGestureListener());
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new VerticalScrollGestureListener());
    }

    public VerticalScrollView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(context, new VerticalScrollGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Both must agree: ScrollView wants the gesture and the detector sees a vertical scroll.
        // Because of short-circuit evaluation, the detector only receives events that ScrollView
        // already wants to intercept.
        return super.onInterceptTouchEvent(event) && gestureDetector.onTouchEvent(event);
    }

    class VerticalScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            // For example, distanceY 10 and distanceX 3 is vertical and returns true; equal values
            // do not.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }

}
