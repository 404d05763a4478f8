/*
 * Binds ApplyFireCardSuccessFragment's cancel and share buttons. The constructor finds each in
 * source and attaches a debounced listener that calls onCancleClick or onShareClick, keeping the
 * views so unbind can remove the listeners. The fragment has no bound fields, so unbind only
 * clears listeners, views and target, and a second call throws.
 */
package com.elnolin.card.presentation.user.card.businesscard.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.elnolin.card.R;

public class ApplyFireCardSuccessFragment_ViewBinding<T extends ApplyFireCardSuccessFragment> implements Unbinder {
  protected T target;

  private View view2131690122;

  private View view2131690123;

  @UiThread
  public ApplyFireCardSuccessFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.apply_card_success_cancel, "method 'onCancleClick'");
    view2131690122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_fire_card_share, "method 'onShareClick'");
    view2131690123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since the view fields are already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131690122.setOnClickListener(null);
    view2131690122 = null;
    view2131690123.setOnClickListener(null);
    view2131690123 = null;

    this.target = null;
  }
}
