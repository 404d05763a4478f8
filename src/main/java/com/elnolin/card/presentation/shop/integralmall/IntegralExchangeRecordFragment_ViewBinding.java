/*
 * Connects IntegralExchangeRecordFragment to its layout: the constructor finds the list, empty,
 * error and progress containers by id and stores them in the fragment's fields, and unbind clears
 * those fields again.
 */
package com.elnolin.card.presentation.shop.integralmall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.recyclerview.superlistview.SuperListview;

public class IntegralExchangeRecordFragment_ViewBinding implements Unbinder {
  private IntegralExchangeRecordFragment target;

  @UiThread
  public IntegralExchangeRecordFragment_ViewBinding(IntegralExchangeRecordFragment target,
      View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class fails here,
    // naming the field.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", SuperListview.class);
    target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.progress_empty_container, "field 'mEmptyContainer'", LinearLayout.class);
    target.mErrorContainer = Utils.findRequiredViewAsType(source, R.id.progress_error_container, "field 'mErrorContainer'", FrameLayout.class);
    target.mProgressContainer = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'mProgressContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralExchangeRecordFragment target = this.target;
    // A second unbind is rejected, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mEmptyContainer = null;
    target.mErrorContainer = null;
    target.mProgressContainer = null;
  }
}
