package com.elnolin.card.presentation.common.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener{
    /**
     * Page 1 is treated as already loaded, so the first trigger requests page 2. Call resetPage
     * when the list restarts.
     */
    private int currentPage = 1;
    private int itemCountAtLastLoad = -1;
    private LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void resetPage(){
        this.currentPage = 1;
        this.itemCountAtLastLoad = -1;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        final int firstVisibleItem = layoutManager.findLastVisibleItemPosition();

        int mPastVisibleItems = layoutManager.getItemCount();
        // Only downward scrolls (dy > 0) can trigger loading.
        if (dy > 0) {
            // Fires when the two layout-manager values differ by exactly one. The page is
            // incremented before loadPage, and it advances again only once the item count has changed.
            if ((mPastVisibleItems - firstVisibleItem) == 1 && mPastVisibleItems != itemCountAtLastLoad) {
                this.itemCountAtLastLoad = mPastVisibleItems;
                this.currentPage++;
                loadPage(currentPage);
            }
        }
    }

    /**
     * 分页数据load获取
     * @param page 页码
     */
    public abstract void loadPage(int page);
}
