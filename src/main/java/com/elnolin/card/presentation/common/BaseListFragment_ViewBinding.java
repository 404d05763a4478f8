/*
 * Binds the four views of BaseListFragment into its fields by resource id and clears them again on
 * unbind. Each lookup uses Utils.findRequiredViewAsType with the field name as the description for
 * a failed lookup.
 */
package com.elnolin.card.presentation.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.LoadMoreRecyclerView;
import com.elnolin.card.presentation.common.widget.swiperefresh.FireSwipeRefreshLayout;

public class BaseListFragment_ViewBinding implements Unbinder {
    private BaseListFragment target;

    @UiThread
    public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
        this.target = target;

        // The layout must contain all four ids with these types for the fragment's initViews to
        // work.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", FireSwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_container, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
        target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'mEmptyContainer'", FrameLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseListFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call. Nulling the fields
        // drops the fragment's references to its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mEmptyContainer = null;
        target.mProgressBar = null;
    }
}
