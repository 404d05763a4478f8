/*
 * RecyclerView that keeps a running vertical scroll offset and reports it to one
 * OnScrollChangedListener on every scroll. onScrolled adds each dy and clamps the total at zero.
 * setTotalScroll lets the owner overwrite the total directly and notifies the listener the same
 * way.
 */
package com.elnolin.card.presentation.common.widget.findshops;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ObservableRecyclerView extends RecyclerView {

    private int totalScroll;

    private OnScrollChangedListener scrollListener;

    public ObservableRecyclerView(Context context) {
        super(context);
    }

    public ObservableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        totalScroll = totalScroll + dy;
        // Clamping stops negative deltas from pushing the total below zero: at 30 with dy = -50 it
        // becomes 0, not -20.
        totalScroll = Math.max(0, totalScroll);
        if (scrollListener != null) {
            scrollListener.onScrolled(this, totalScroll);
        }
    }

    /**
     * The value is stored as given, without the zero clamp, and the listener is told immediately.
     */
    public void setTotalScroll(int totalScroll) {
        this.totalScroll = totalScroll;
        if (scrollListener != null) {
            scrollListener.onScrolled(this, this.totalScroll);
        }
    }

    /**
     * Takes an OnScrollChangedListener, so it overloads rather than replaces RecyclerView's own
     * setOnScrollListener; only one listener is kept.
     */
    public void setOnScrollListener(OnScrollChangedListener listener) {
        this.scrollListener = listener;
    }

    public interface OnScrollChangedListener {

        void onScrolled(ObservableRecyclerView recyclerView, int totalScroll);

    }

}
