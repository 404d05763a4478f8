/*
 * A ViewPager whose swiping can be turned off. When it is off, the pager neither handles nor
 * intercepts touches, so they pass to its children.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerFixed extends ViewPager {

    /**
     * True by default, so paging works until setPagingEnabled(false) is called.
     */
    private boolean pagingEnabled = true;

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touch paging is gated; this class does not override ViewPager's page-setting
        // methods.
        return pagingEnabled && super.onTouchEvent(event);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);

    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
