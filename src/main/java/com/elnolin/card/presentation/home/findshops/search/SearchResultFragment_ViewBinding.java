/*
 * Binds the fragment's three annotated view fields to views found by id under the given root;
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind sets those
 * fields and the stored target to null, so calling it a second time throws.
 */
package com.elnolin.card.presentation.home.findshops.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.findshops.FilterBarView;

public class SearchResultFragment_ViewBinding<T extends SearchResultFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchResultFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_result_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mFilterBarView = Utils.findRequiredViewAsType(source, R.id.item_find_shops_filter, "field 'mFilterBarView'", FilterBarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_result_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mFilterBarView = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
