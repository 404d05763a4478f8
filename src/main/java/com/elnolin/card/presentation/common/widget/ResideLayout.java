package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Side menu layout: the first child is the menu, the second the content that slides aside.
 * While panelEnabled is false the content cannot be dragged open.
 */
public class ResideLayout extends SlidingPaneLayout {

    public boolean panelEnabled = true;

    public ResideLayout(Context context) {
        super(context);
    }

    public ResideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean open() {
        return openPane();
    }

    public boolean close() {
        return closePane();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return (panelEnabled || isOpen()) && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return (panelEnabled || isOpen()) && super.onTouchEvent(ev);
    }
}
