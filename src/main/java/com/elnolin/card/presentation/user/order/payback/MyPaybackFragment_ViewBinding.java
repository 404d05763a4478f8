/*
 * Binds the fragment's five view fields to the views with matching ids in the inflated layout, and
 * nulls them again on unbind under ButterKnife's Unbinder contract. The constructor must run on
 * the UI thread once the layout exists. findRequiredViewAsType fails when an id is missing or its
 * view has another type, so a layout that drops one of these ids breaks binding at runtime.
 */
package com.elnolin.card.presentation.user.order.payback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.LoadMoreRecyclerView;

public class MyPaybackFragment_ViewBinding implements Unbinder {
  private MyPaybackFragment target;

  @UiThread
  public MyPaybackFragment_ViewBinding(MyPaybackFragment target, View source) {
    // Kept so that unbind can clear the same fields later.
    this.target = target;

    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.payback_recycler_view, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.payback_container, "field 'mContainer'", LinearLayout.class);
    target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'mEmptyContainer'", FrameLayout.class);
    target.mLoadMore = Utils.findRequiredViewAsType(source, R.id.load_more, "field 'mLoadMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPaybackFragment target = this.target;
    // Each binding can be unbound only once; a second call throws, because the line below has
    // cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so the fragment must not touch its views past this
    // point.
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mContainer = null;
    target.mEmptyContainer = null;
    target.mLoadMore = null;
  }
}
