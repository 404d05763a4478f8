/*
 * Binds a PasswordView's label, password field and visibility CheckBox to its fields by view id,
 * and undoes this in unbind. Each lookup throws if the id is missing or the view has another type,
 * and the message names the field.
 */
package com.elnolin.card.presentation.common.widget.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class PasswordView_ViewBinding implements Unbinder {
  private PasswordView target;

  @UiThread
  public PasswordView_ViewBinding(PasswordView target) {
    // The widget itself is the search root, so its children must already be inflated into it.
    this(target, target);
  }

  @UiThread
  public PasswordView_ViewBinding(PasswordView target, View source) {
    this.target = target;

    target.mPasswordNameTV = Utils.findRequiredViewAsType(source, R.id.password_name, "field 'mPasswordNameTV'", TextView.class);
    target.mPasswordEditET = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'mPasswordEditET'", EditText.class);
    target.mPasswordCB = Utils.findRequiredViewAsType(source, R.id.password_check_box, "field 'mPasswordCB'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordView target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordNameTV = null;
    target.mPasswordEditET = null;
    target.mPasswordCB = null;
  }
}
