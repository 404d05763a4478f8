/*
 * Connects FilterPopWindow's fields and click handlers to views under the inflated content view,
 * and releases them in unbind. The constructor first looks up the panel layout, arrow image and
 * recycler view. It then looks up the reset text, the confirm text and the outer container, whose
 * clicks go to onResetClick, onConfirmClick and onContainerClick. The three clickable views are
 * held in fields only so unbind can remove their listeners.
 */
package com.elnolin.card.presentation.common.widget.findshops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class FilterPopWindow_ViewBinding<T extends FilterPopWindow> implements Unbinder {
  protected T target;

  private View view2131625545;

  private View view2131625549;

  private View view2131625550;

  @UiThread
  public FilterPopWindow_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // message names the field involved.
    target.mFilterWindowLayout = Utils.findRequiredViewAsType(source, R.id.filter_window_layout, "field 'mFilterWindowLayout'", LinearLayout.class);
    target.mTangleIV = Utils.findRequiredViewAsType(source, R.id.filter_window_tangle_iv, "field 'mTangleIV'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.filter_window_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.filter_window_reset_text, "field 'mResetTV' and method 'onResetClick'");
    target.mResetTV = Utils.castView(view, R.id.filter_window_reset_text, "field 'mResetTV'", TextView.class);
    view2131625549 = view;
    // Debounced listeners drop a click that comes too soon after another, so a double tap does not
    // report reset or confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_window_confirm_text, "field 'mConfirmTV' and method 'onConfirmClick'");
    target.mConfirmTV = Utils.castView(view, R.id.filter_window_confirm_text, "field 'mConfirmTV'", TextView.class);
    view2131625550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    // The container has no field of its own; only its click handler is bound, and that handler
    // dismisses the window with its exit animation.
    view = Utils.findRequiredView(source, R.id.filter_window_container, "method 'onContainerClick'");
    view2131625545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContainerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFilterWindowLayout = null;
    target.mTangleIV = null;
    target.mRecyclerView = null;
    target.mResetTV = null;
    target.mConfirmTV = null;

    // Removing the listeners stops these views from calling back into the window after unbind.
    view2131625549.setOnClickListener(null);
    view2131625549 = null;
    view2131625550.setOnClickListener(null);
    view2131625550 = null;
    view2131625545.setOnClickListener(null);
    view2131625545 = null;

    this.target = null;
  }
}
