/*
 * Connects WaitingActivatedDialogFragment's message TextView and its activate and quit click
 * handlers to views in its layout, and undoes this in unbind. Missing or wrongly typed views make
 * Butter Knife's Utils throw during construction. Clicks pass through DebouncingOnClickListener
 * before reaching the fragment's handlers. unbind nulls the field, removes both listeners and
 * clears target, so calling it twice throws.
 */
package com.elnolin.card.presentation.user.card.activate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class WaitingActivatedDialogFragment_ViewBinding<T extends WaitingActivatedDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the activate button's listener.
   */
  private View waitActivateBtn;

  private View quitActivateBtn;

  @UiThread
  public WaitingActivatedDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mWaitActivateTv = Utils
        .findRequiredViewAsType(source, R.id.wait_activate_text, "field 'mWaitActivateTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.wait_activate_btn, "method 'onToActivateClick'");
    waitActivateBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToActivateClick();
      }
    });
    // The local view variable is reused for the second button once the first reference has been
    // saved.
    view = Utils.findRequiredView(source, R.id.quit_activate_btn, "method 'onQuitActivateClick'");
    quitActivateBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuitActivateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mWaitActivateTv = null;

    waitActivateBtn.setOnClickListener(null);
    waitActivateBtn = null;
    quitActivateBtn.setOnClickListener(null);
    quitActivateBtn = null;

    this.target = null;
  }
}
