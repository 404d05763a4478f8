/*
 * Butter Knife binding for a food map list row, filling the holder's image and title fields from
 * the row view and nulling them again on unbind, which may be done only once.
 */
package com.elnolin.card.presentation.home.focus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;

public class FoodMapListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoodMapListAdapter.ViewHolder target;

  @UiThread
  public FoodMapListAdapter$ViewHolder_ViewBinding(FoodMapListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both ids must be present in the row layout; either lookup throws if its view is missing or
    // of the wrong type.
    target.mMapImg = Utils.findRequiredViewAsType(source, R.id.map_img, "field 'mMapImg'", SimpleDraweeView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodMapListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapImg = null;
    target.mTitle = null;
  }
}
