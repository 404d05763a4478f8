/*
 * Binds the error row's image, message and retry button from the inflated view into an
 * ErrorViewHolder's fields, and releases them in unbind.
 */
package com.elnolin.card.presentation.home.findshops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class FindShopsAdapter$ErrorViewHolder_ViewBinding<T extends FindShopsAdapter.ErrorViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FindShopsAdapter$ErrorViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mErrorIV = Utils.findRequiredViewAsType(source, R.id.error_img, "field 'mErrorIV'", ImageView.class);
    target.mErrorTV = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'mErrorTV'", TextView.class);
    // The retry button is only bound here; its click listener is attached by the adapter on each
    // bind.
    target.mRefetchBT = Utils.findRequiredViewAsType(source, R.id.refetch_click, "field 'mRefetchBT'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when unbind is called a second time, as target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mErrorIV = null;
    target.mErrorTV = null;
    target.mRefetchBT = null;

    this.target = null;
  }
}
