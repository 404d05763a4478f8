/*
 * Frame layout stacking a ListView inside a FireSwipeRefreshLayout, with a centred progress bar
 * for the first load and a bottom one for load-more laid over it. showProgress and hideProgress
 * swap the centred bar with the list. onScroll starts a load-more by setting isLoadingMore and
 * showing the bottom bar, and stopLoadMore or finishLoading clears both. Once an adapter is set,
 * each data change on it calls finishLoading, so new data ends a refresh or load-more. Several
 * public methods are other names for the same action.
 */
package com.elnolin.card.presentation.common.recyclerview.superlistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.elnolin.card.presentation.common.widget.ThreeIntCallback;
import com.elnolin.card.presentation.common.widget.swiperefresh.FireSwipeRefreshLayout;

/**
 * ListView with pull-to-refresh, a first-load progress and load-more. The more-listener is asked
 * for more (item count, threshold, first visible position) once the list is scrolled to within
 * the threshold of its end; it is asked again only after the load finishes.
 */
public class SuperListview extends FrameLayout implements AbsListView.OnScrollListener {

    private final ListView list;
    private final FireSwipeRefreshLayout ptrLayout;
    private final ProgressBar progress;
    private final ProgressBar moreProgress;
    private ThreeIntCallback moreListener;
    /**
     * Rows left below the screen at which load-more is asked; 10 until setupMoreListener changes
     * it.
     */
    private int itemLeftToLoadMore = 10;
    /**
     * Keeps onScroll from asking again during a load; only stopLoadMore, directly or through its
     * callers, clears it.
     */
    private boolean isLoadingMore;

    public SuperListview(Context context) {
        this(context, null);
    }

    public SuperListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new ListView(context);
        list.setOnScrollListener(this);
        ptrLayout = new FireSwipeRefreshLayout(context);
        // Pull-to-refresh stays off until a refresh listener is set.
        ptrLayout.setEnabled(false);
        ptrLayout.addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Children added later draw on top, so both progress bars lie over the list.
        addView(ptrLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        moreProgress = new ProgressBar(context);
        moreProgress.setVisibility(GONE);
        addView(moreProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public ListView getList() {
        return list;
    }

    /**
     * Shows the list; every later data change ends a running refresh or load-more.
     */
    public void setAdapter(ListAdapter adapter) {
        list.setAdapter(adapter);
        // Setting an adapter counts as the first load being done.
        hideProgress();
        if (adapter != null) {
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    finishLoading();
                }
            });
        }
    }

    public void setRefreshListener(FireSwipeRefreshLayout.OnPullRefreshListener listener) {
        ptrLayout.setEnabled(true);
        ptrLayout.setOnPullRefreshListener(listener);
    }

    public void setupMoreListener(ThreeIntCallback listener, int max) {
        moreListener = listener;
        // With max 5 and 40 rows, the request comes when 5 rows remain below the screen.
        itemLeftToLoadMore = max;
    }

    public void setLoadMoreListener(ThreeIntCallback listener, int max) {
        setupMoreListener(listener, max);
    }

    public void removeMoreListener() {
        moreListener = null;
    }

    public void removeLoadMoreListener() {
        removeMoreListener();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        list.setOnItemClickListener(listener);
    }

    public void addHeaderView(View view) {
        list.addHeaderView(view);
    }

    public int getHeadViewCount() {
        return list.getHeaderViewsCount();
    }

    public void showProgress() {
        progress.setVisibility(VISIBLE);
        // INVISIBLE keeps the refresh layout's size while the centred bar shows.
        ptrLayout.setVisibility(INVISIBLE);
    }

    public void hideProgress() {
        progress.setVisibility(GONE);
        ptrLayout.setVisibility(VISIBLE);
    }

    /**
     * Ends only the refresh spinner; a running load-more stays.
     */
    public void stopRefresh() {
        ptrLayout.setRefreshing(false);
    }

    public void stopLoadMore() {
        isLoadingMore = false;
        moreProgress.setVisibility(GONE);
    }

    public void hideMoreProgress() {
        stopLoadMore();
    }

    public void onLoadMoreComplete() {
        stopLoadMore();
    }

    public void finishLoading() {
        stopRefresh();
        stopLoadMore();
    }

    /**
     * Scroll state is not needed; onScroll decides from positions alone.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For 50 rows with 35 first visible and 10 on screen, 5 are left; as only exact equality
        // with the threshold counts, a fling past it asks only at the end.
        int left = totalItemCount - firstVisibleItem - visibleItemCount;
        // Asks when exactly the threshold is left, or at the end of a list longer than the screen.
        if ((left == itemLeftToLoadMore || left == 0 && totalItemCount > visibleItemCount)
                && !isLoadingMore && moreListener != null) {
            // Set before the listener call, so scroll callbacks during the load make no second
            // request.
            isLoadingMore = true;
            moreProgress.setVisibility(VISIBLE);
            moreListener.onValuesChanged(list.getAdapter().getCount(), itemLeftToLoadMore, firstVisibleItem);
        }
    }
}
