/*
 * Connects a ConditionPopManager to its inflated popup content. The constructor fills the
 * container and recycler view fields and wires the reset, confirm and background views to their
 * handler methods through debouncing click listeners. unbind reverses this by nulling the fields
 * and listeners, and may run only once.
 */
package com.elnolin.card.presentation.common.widget.findshops.searchcondition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class ConditionPopManager_ViewBinding implements Unbinder {
  private ConditionPopManager target;

  private View resetClickView;

  private View confirmClickView;

  private View containerClickView;

  @UiThread
  public ConditionPopManager_ViewBinding(final ConditionPopManager target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source, and the quoted text names the
    // field or method in that error.
    target.mConditionContainer = Utils.findRequiredView(source, R.id.condition_container, "field 'mConditionContainer'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.condition_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.condition_reset_text, "method 'onResetClick'");
    resetClickView = view;
    // The debouncing listener drops repeated clicks arriving in the same burst, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.condition_confirm_text, "method 'onConfirmClick'");
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_window_layout, "method 'onContainerClick'");
    containerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionPopManager target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConditionContainer = null;
    target.mRecyclerView = null;

    resetClickView.setOnClickListener(null);
    resetClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    containerClickView.setOnClickListener(null);
    containerClickView = null;
  }
}
