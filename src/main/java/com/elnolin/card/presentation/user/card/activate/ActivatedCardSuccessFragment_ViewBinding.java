/*
 * Connects the fragment's text view and share button fields to their layout views and sends clicks
 * on the share and back-home buttons to onShareClick and onToHomeClick. Both listeners are
 * debouncing, so a click that comes right after one already accepted is dropped. unbind clears the
 * fields, the listeners and then target, so it can run only once.
 */
package com.elnolin.card.presentation.user.card.activate;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.RoundCornerButton;

public class ActivatedCardSuccessFragment_ViewBinding<T extends ActivatedCardSuccessFragment> implements butterknife.Unbinder {
  protected T target;

  /**
   * The button views are kept so that unbind can remove their click listeners.
   */
  private android.view.View shareButtonView;
  private android.view.View toHomeButtonView;

  @android.support.annotation.UiThread
  public ActivatedCardSuccessFragment_ViewBinding(final T target, android.view.View source) {
    this.target = target;

    target.mActivateSuccessTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activate_success_text, "field 'mActivateSuccessTv'",
        android.widget.TextView.class);
    // findRequiredView throws when the id is absent from the layout, and the message names the
    // field and method that needed it.
    shareButtonView = butterknife.internal.Utils.findRequiredView(source, R.id.activate_success_share_btn, "field 'mShareBT' and method 'onShareClick'");
    target.mShareBT = butterknife.internal.Utils.castView(shareButtonView, R.id.activate_success_share_btn, "field 'mShareBT'",
        RoundCornerButton.class);
    shareButtonView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onShareClick();
      }
    });
    toHomeButtonView = butterknife.internal.Utils.findRequiredView(source, R.id.activate_success_to_home_btn, "method 'onToHomeClick'");
    toHomeButtonView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onToHomeClick();
      }
    });
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mActivateSuccessTv = null;
    target.mShareBT = null;

    // Removing the listeners means the views no longer call into the fragment after unbinding.
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    toHomeButtonView.setOnClickListener(null);
    toHomeButtonView = null;

    this.target = null;
  }
}
