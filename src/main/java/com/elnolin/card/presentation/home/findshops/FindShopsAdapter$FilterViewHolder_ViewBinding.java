/*
 * Binds the filter row's mask, container and filter bar into a FilterViewHolder when constructed
 * and nulls those fields in unbind, which may run once.
 */
package com.elnolin.card.presentation.home.findshops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.findshops.FilterBarView;

public class FindShopsAdapter$FilterViewHolder_ViewBinding<T extends FindShopsAdapter.FilterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FindShopsAdapter$FilterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The mask is looked up as a plain View, so no type check is made for it.
    target.mFilterMask = Utils.findRequiredView(source, R.id.item_find_shops_filter_mask, "field 'mFilterMask'");
    target.mFilterContainer = Utils.findRequiredViewAsType(source, R.id.item_find_shops_filter_container, "field 'mFilterContainer'", LinearLayout.class);
    // The filter bar must be a FilterBarView in the layout, or the typed lookup fails.
    target.mFilterBarView = Utils.findRequiredViewAsType(source, R.id.item_find_shops_filter, "field 'mFilterBarView'", FilterBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFilterMask = null;
    target.mFilterContainer = null;
    target.mFilterBarView = null;

    // Nulling target makes any later unbind throw.
    this.target = null;
  }
}
