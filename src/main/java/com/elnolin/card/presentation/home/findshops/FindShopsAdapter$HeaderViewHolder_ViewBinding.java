/*
 * Binds the header row's location text and mask into a HeaderViewHolder and routes clicks on the
 * hand-location view to onHandLocationClick. The click view is kept in a field so unbind can
 * detach its listener along with clearing the other fields.
 */
package com.elnolin.card.presentation.home.findshops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class FindShopsAdapter$HeaderViewHolder_ViewBinding<T extends FindShopsAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  private View handLocationView;

  @UiThread
  public FindShopsAdapter$HeaderViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.mHeaderLocationTV = Utils.findRequiredViewAsType(source, R.id.item_find_shops_header_location_text, "field 'mHeaderLocationTV'", TextView.class);
    target.mHeaderMask = Utils.findRequiredView(source, R.id.item_find_shops_header_mask, "field 'mHeaderMask'");
    handLocationView = Utils.findRequiredView(source, R.id.item_find_shops_header_hand_location, "method 'onHandLocationClick'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling the target, in addition
    // to the holder's own fast-click check.
    handLocationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHandLocationClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeaderLocationTV = null;
    target.mHeaderMask = null;

    // Detaching the listener stops the view from calling into the released target.
    handLocationView.setOnClickListener(null);
    handLocationView = null;

    this.target = null;
  }
}
