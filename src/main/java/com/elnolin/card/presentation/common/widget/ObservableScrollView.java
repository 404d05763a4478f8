/*
 * Forwards every scroll offset change of a ScrollView to one registered listener after the
 * ScrollView has handled it.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 支持监听滑动事件状态的ScrollView
 */
public class ObservableScrollView extends ScrollView {

    private OnScrollChangedListener scrollListener = null;

    public ObservableScrollView(final Context context) {
        super(context);
    }

    public ObservableScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollChangedListener(final OnScrollChangedListener l) {
        this.scrollListener = l;
    }

    /**
     * 滚动的监听接口类
     */
    public interface OnScrollChangedListener {
        /**
         * l and t are the new horizontal and vertical scroll offsets, and oldl and oldt are the
         * previous ones.
         */
        void onScrollChanged(ObservableScrollView sv, int l, int t, int oldl, int oldt);
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scroll changes are handled only by ScrollView.
        if (this.scrollListener != null) {
            this.scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
