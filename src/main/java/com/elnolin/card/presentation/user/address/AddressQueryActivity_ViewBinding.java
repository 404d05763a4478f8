/*
 * Binds three views of AddressQueryActivity by id through butterknife's Utils and clears them in
 * unbind. The one-argument constructor uses the window's decor view as the search root.
 */
package com.elnolin.card.presentation.user.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.findshops.SearchView;

public class AddressQueryActivity_ViewBinding implements Unbinder {
  private AddressQueryActivity target;

  @UiThread
  public AddressQueryActivity_ViewBinding(AddressQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressQueryActivity_ViewBinding(AddressQueryActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when the id is missing or the view has the
    // wrong type; the string names the field in that message.
    target.mSearchBarView = Utils.findRequiredViewAsType(source, R.id.top_search_bar, "field 'mSearchBarView'", SearchView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.query_empty_layout, "field 'mEmptyView'");
    target.mPoiRecyclerView = Utils.findRequiredViewAsType(source, R.id.poi_list_view, "field 'mPoiRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressQueryActivity target = this.target;
    // Bindings may be cleared only once; a second unbind throws because target was set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.mSearchBarView = null;
    target.mEmptyView = null;
    target.mPoiRecyclerView = null;
  }
}
