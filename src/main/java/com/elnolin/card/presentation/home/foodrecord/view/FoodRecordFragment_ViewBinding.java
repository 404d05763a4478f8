/*
 * Binds FoodRecordFragment's refresh layout and RecyclerView fields to views found under the given
 * root, and sets both back to null on unbind.
 */
package com.elnolin.card.presentation.home.foodrecord.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.swiperefresh.FireSwipeRefreshLayout;

public class FoodRecordFragment_ViewBinding implements Unbinder {
  private FoodRecordFragment target;

  @UiThread
  public FoodRecordFragment_ViewBinding(FoodRecordFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or the view is not of the expected type; the message names
    // the field.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", FireSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodRecordFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
