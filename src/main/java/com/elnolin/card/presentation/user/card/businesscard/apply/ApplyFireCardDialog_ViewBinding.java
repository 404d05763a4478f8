/*
 * Wires ApplyFireCardDialog's two buttons from the inflated layout. The constructor finds each
 * required view and sets a debounced click listener that calls onApplyFireCardClick or
 * onCancelClick. unbind removes both listeners and clears the stored views and target, and calling
 * it twice throws IllegalStateException.
 */
package com.elnolin.card.presentation.user.card.businesscard.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.elnolin.card.R;

public class ApplyFireCardDialog_ViewBinding<T extends ApplyFireCardDialog> implements Unbinder {
  protected T target;

  private View view2131689927;

  private View view2131689928;

  @UiThread
  public ApplyFireCardDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the quoted text names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.apply_fire_card, "method 'onApplyFireCardClick'");
    view2131689927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyFireCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_fire_card_cancel, "method 'onCancelClick'");
    view2131689928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131689927.setOnClickListener(null);
    view2131689927 = null;
    view2131689928.setOnClickListener(null);
    view2131689928 = null;

    this.target = null;
  }
}
