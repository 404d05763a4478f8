/*
 * Tracks two independent flags: refreshing, raised when a touch that began at the top of the list
 * is released more than 64dp lower, and loadingMore, raised when a scroll brings the last item
 * into view. While a flag is up the same callback is not fired again, and only stopRefresh or
 * stopLoadMore lowers it. Touch events always go on to the ListView, so normal scrolling continues
 * during a pull.
 */
package com.elnolin.card.presentation.common.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView with pull-down refresh and load-more at the end, each switched on separately. A
 * refresh or load runs until stopRefresh or stopLoadMore.
 */
public class PullRefreshListView extends ListView implements AbsListView.OnScrollListener {

    private static final int PULL_DISTANCE_DP = 64;

    private OnPullRefreshListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY = -1;

    public PullRefreshListView(Context context) {
        this(context, null);
    }

    public PullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list is its own scroll listener; an outside setOnScrollListener call replaces it and
        // stops load-more detection.
        super.setOnScrollListener(this);
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void stopRefresh() {
        refreshing = false;
    }

    public void stopLoadMore() {
        loadingMore = false;
    }

    private boolean isAtTop() {
        // True when the first item is shown with its top not above the list's top edge, or when
        // the list has no children.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A pull is measured only from a touch that starts at the top; -1 marks a touch
                // that does not count.
                downY = isAtTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                float pulled = downY < 0 ? 0 : ev.getY() - downY;
                // The threshold is 64dp in pixels: at density 2 it is 128px, so a release 150px
                // below the start fires onPullRefresh and one 100px below does not.
                if (pullRefreshEnable && !refreshing && listener != null
                        && pulled > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density) {
                    refreshing = true;
                    listener.onPullRefresh();
                }
                downY = -1;
                break;
            default:
                break;
        }
        // Passed on in every case, so the ListView still scrolls and handles clicks.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last item is visible: first 10 plus 5 visible reaches a total of 15. An
        // empty list, with a total of 0, never triggers it.
        if (pullLoadEnable && !loadingMore && listener != null && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadingMore = true;
            listener.onLoadMore();
        }
    }

    public interface OnPullRefreshListener {

        void onPullRefresh();

        void onLoadMore();
    }
}
