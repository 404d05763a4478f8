/*
 * Binds and clears the dialog's progressText field; ButterKnife.bind in the dialog's onCreateView
 * constructs this class and returns it as the Unbinder.
 */
package com.elnolin.card.module.base.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.module.base.ModuleR;

public class ProgressAnimateDialog_ViewBinding implements Unbinder {
  private ProgressAnimateDialog target;

  @UiThread
  public ProgressAnimateDialog_ViewBinding(ProgressAnimateDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a TextView, and names the
    // field in the message.
    target.progressText = Utils.findRequiredViewAsType(source, ModuleR.Id.progress_text, "field 'progressText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressAnimateDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressText = null;
  }
}
