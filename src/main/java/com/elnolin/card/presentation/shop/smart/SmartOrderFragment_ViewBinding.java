/*
 * Binds SmartOrderFragment's recycler view and empty-state ViewStub from the given root view when
 * constructed, and nulls both fields on unbind. Each binding can be unbound once; a second call
 * throws IllegalStateException.
 */
package com.elnolin.card.presentation.shop.smart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class SmartOrderFragment_ViewBinding implements Unbinder {
  private SmartOrderFragment target;

  @UiThread
  public SmartOrderFragment_ViewBinding(SmartOrderFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.smart_order_recycle_list, "field 'mRecyclerView'", RecyclerView.class);
    // The stub is bound before it is inflated. Once inflated it leaves the view hierarchy, but
    // this field still refers to it.
    target.mErrorStub = Utils.findRequiredViewAsType(source, R.id.smart_order_closed_container, "field 'mErrorStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mErrorStub = null;
  }
}
