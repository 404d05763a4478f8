/*
 * Binds SearchResultFragment's refresh layout, condition bar and list to views found by id under
 * the given root, throwing with the field name in the message when one is missing or has another
 * type. unbind nulls all three fields and clears the target, so a second call throws
 * IllegalStateException. After unbind, scrollToTop sees a null list and returns without scrolling.
 */
package com.elnolin.card.presentation.home.findshops.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.findshops.searchcondition.SearchConditionLayout;
import com.elnolin.card.presentation.common.widget.swiperefresh.FireSwipeRefreshLayout;

public class SearchResultFragment_ViewBinding implements Unbinder {
    private SearchResultFragment target;

    @UiThread
    public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
        this.target = target;

        target.mPullRefresh = Utils.findRequiredViewAsType(source, R.id.search_result_pull_refresh, "field 'mPullRefresh'", FireSwipeRefreshLayout.class);
        target.mSearchConditionLayout = Utils.findRequiredViewAsType(source, R.id.search_result_search_condition_layout, "field 'mSearchConditionLayout'", SearchConditionLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_result_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind fail at the check above, even though
        // the fields below are nulled afterwards.
        this.target = null;

        target.mPullRefresh = null;
        target.mSearchConditionLayout = null;
        target.mRecyclerView = null;
    }
}
