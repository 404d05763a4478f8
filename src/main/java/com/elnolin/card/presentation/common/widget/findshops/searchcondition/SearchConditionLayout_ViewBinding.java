/*
 * Connects a SearchConditionLayout to the views inside it. The one-argument constructor uses the
 * layout as its own lookup root. The two-argument one fills the three containers and the delete
 * icon, and sends debounced clicks on that icon to onBottomDelete. unbind clears those fields and
 * the listener, and throws if called twice.
 */
package com.elnolin.card.presentation.common.widget.findshops.searchcondition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class SearchConditionLayout_ViewBinding implements Unbinder {
  private SearchConditionLayout target;

  private View deleteClickView;

  @UiThread
  public SearchConditionLayout_ViewBinding(SearchConditionLayout target) {
    // The layout inflates its content into itself, so it is both target and source.
    this(target, target);
  }

  @UiThread
  public SearchConditionLayout_ViewBinding(final SearchConditionLayout target, View source) {
    this.target = target;

    View view;
    target.mTopContainer = Utils.findRequiredViewAsType(source, R.id.search_condition_top_container, "field 'mTopContainer'", LinearLayout.class);
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.search_condition_bottom_container, "field 'mBottomContainer'", LinearLayout.class);
    target.mBottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_condition_bottom_recycler_view, "field 'mBottomRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so the error text names both if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.search_condition_bottom_delete, "field 'mBottomDeleteIV' and method 'onBottomDelete'");
    // castView fails with an error naming the field if the view found is not an ImageView.
    target.mBottomDeleteIV = Utils.castView(view, R.id.search_condition_bottom_delete, "field 'mBottomDeleteIV'", ImageView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchConditionLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopContainer = null;
    target.mBottomContainer = null;
    target.mBottomRecyclerView = null;
    target.mBottomDeleteIV = null;

    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
