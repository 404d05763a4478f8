/*
 * Binds CheckedView's text and icon fields to views found under the given source view, and clears
 * them again in unbind. Both lookups are required, so a missing id throws at bind time with the
 * field name in the message. A second unbind throws because target is already null.
 */
package com.elnolin.card.presentation.common.widget.findshops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class CheckedView_ViewBinding<T extends CheckedView> implements Unbinder {
  protected T target;

  @UiThread
  public CheckedView_ViewBinding(T target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.checked_text, "field 'mText'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.checked_icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mText = null;
    target.mIcon = null;

    this.target = null;
  }
}
