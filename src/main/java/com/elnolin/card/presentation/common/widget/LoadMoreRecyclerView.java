/*
 * Extends RecyclerView to report which adapter positions are on screen and to ask for more data
 * when scrolling comes to rest on the last item. onScrolled reads the first and last visible
 * positions from the layout manager and stores them in fields. onScrollStateChanged maps the
 * platform scroll state to ScrollState and passes it with those positions to the visible-view
 * listener. It then fires the load-more listener if the stored last position is the adapter's
 * final item. The load-more check therefore uses whatever positions the latest onScrolled call
 * stored.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

@Deprecated
public class LoadMoreRecyclerView extends RecyclerView {

    /**
     * Called from onScrollStateChanged when the list stops on its last item; while null, no
     * load-more call is made.
     */
    private OnLoadMoreListener loadMoreListener;
    private OnVisibleViewListener visibleViewListener;
    /**
     * Starts as STOP and is changed only by onScrollStateChanged, so onScrolled reports the state
     * set by the latest state change.
     */
    private ScrollState scrollState = ScrollState.STOP;

    public LoadMoreRecyclerView(Context context) {
        super(context);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingData(OnLoadMoreListener loadingData) {
        this.loadMoreListener = loadingData;
    }

    /**
     * Both positions persist between callbacks and keep 0 until the first onScrolled call fills
     * them.
     */
    private int lastVisibleItem;
    private int firstVisibleItem;

    /**
     * Detected on the first onScrolled call and kept afterwards, so a layout manager swapped in
     * later is still read through the type detected first. GridLayoutManager extends
     * LinearLayoutManager, so it takes the LINEAR branch.
     */
    private LayoutManagerType layoutManagerType;

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);

        LayoutManager layoutManager = getLayoutManager();

        if (layoutManagerType == null) {
            if (layoutManager instanceof LinearLayoutManager) {
                layoutManagerType = LayoutManagerType.LINEAR;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutManagerType = LayoutManagerType.STAGGERED_GRID;
            } else {
                // Any other layout manager, or none at all, since null fails both instanceof
                // checks, makes the first scroll throw here.
                throw new RuntimeException(
                        "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        switch (layoutManagerType) {
            case LINEAR:
                lastVisibleItem = ((LinearLayoutManager) layoutManager)
                        .findLastVisibleItemPosition();
                firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                break;
            case GRID:
                lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                firstVisibleItem = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                break;
            case STAGGERED_GRID:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // Allocated once with one slot per span and reused for both the last and first
                // queries; the span count is read only at this first allocation.
                if (lastPositions == null) {
                    lastPositions = new int[staggeredGridLayoutManager
                            .getSpanCount()];
                }
                staggeredGridLayoutManager
                        .findLastVisibleItemPositions(lastPositions);
                // The largest entry in the array is taken as the last visible position. The array
                // is then refilled with each span's first visible position and the smallest taken as the first.
                lastVisibleItem = findMaxPosition(lastPositions);
                staggeredGridLayoutManager.findFirstVisibleItemPositions(lastPositions);
                firstVisibleItem = findMinPosition(lastPositions);
                break;
            default:
                break;
        }
        if(visibleViewListener != null) {
            visibleViewListener.onVisibleViewChanged(this, this.scrollState, firstVisibleItem, lastVisibleItem);
        }
    }

    public void setOnVisibleViewListener(OnVisibleViewListener visibleViewListener) {
        this.visibleViewListener = visibleViewListener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                this.scrollState = ScrollState.STOP;
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                this.scrollState = ScrollState.TOUCH;
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                this.scrollState = ScrollState.FLYING;
                break;
            default:
        }
        if(visibleViewListener != null){
            visibleViewListener.onVisibleViewChanged(this, this.scrollState, firstVisibleItem, lastVisibleItem);
        }
        LayoutManager layoutManager = getLayoutManager();
        // Example: with 20 adapter items and the last onScrolled having stored 19, coming to rest
        // (IDLE) calls onLoadMore, while resting with 18 as the last visible item does not. An
        // empty list has no children, so the first condition keeps the call from firing.
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        if (visibleItemCount > 0 && state == RecyclerView.SCROLL_STATE_IDLE
                && lastVisibleItem == totalItemCount - 1
                && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    private int[] lastPositions;

    /**
     * Starts from the first entry, so the array must hold at least one span. Example: per-span
     * last positions {7, 9, 8} give 9.
     */
    private int findMaxPosition(int[] positions) {
        int maxPosition = positions[0];
        for (int pos : positions) {
            maxPosition = pos > maxPosition ? pos : maxPosition;
        }

        return maxPosition;
    }

    /**
     * Example: per-span first positions {0, 2, 1} give 0.
     */
    private int findMinPosition(int[] positions) {
        int minPosition = positions[0];
        for (int pos : positions) {
            minPosition = pos < minPosition ? pos : minPosition;
        }

        return minPosition;
    }

    public enum LayoutManagerType {
        LINEAR, GRID, STAGGERED_GRID
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * The values equal RecyclerView's SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING and
     * SCROLL_STATE_SETTLING constants, which onScrollStateChanged maps to STOP, TOUCH and FLYING.
     */
    public enum ScrollState {
        FLYING(2), TOUCH(1), STOP(0);
        private int value;

        ScrollState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Called on every onScrolled call and every scroll state change, with the current ScrollState
     * and the stored first and last visible positions.
     */
    public interface OnVisibleViewListener {
        void onVisibleViewChanged(LoadMoreRecyclerView rv, ScrollState scrollState, int firstVisibleItem, int lastVisibleItem);
    }
}
