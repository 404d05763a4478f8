/*
 * Copies the empty-state row's image and text views into an EmptyViewHolder's fields at
 * construction and nulls them in unbind, which can run only once per instance.
 */
package com.elnolin.card.presentation.home.findshops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class FindShopsAdapter$EmptyViewHolder_ViewBinding<T extends FindShopsAdapter.EmptyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FindShopsAdapter$EmptyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id, so the inflated view must hold both views.
    target.mEmptyIV = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'mEmptyIV'", ImageView.class);
    target.mEmptyTV = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEmptyIV = null;
    target.mEmptyTV = null;

    // Clearing target last makes a second unbind fail at the null check.
    this.target = null;
  }
}
