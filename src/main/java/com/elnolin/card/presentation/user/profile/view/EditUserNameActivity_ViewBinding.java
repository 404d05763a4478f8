/*
 * Binds the name field, confirm button and clear icon of EditUserNameActivity from its layout, and
 * fails at once if any of them is missing. Debouncing listeners send clicks on the button to
 * onConfirmClick and clicks on the icon to clear. unbind may run only once: it clears the three
 * fields and detaches both listeners.
 */
package com.elnolin.card.presentation.user.profile.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class EditUserNameActivity_ViewBinding implements Unbinder {
  private EditUserNameActivity target;

  private View confirmView;

  private View clearView;

  @UiThread
  public EditUserNameActivity_ViewBinding(EditUserNameActivity target) {
    // Uses the decor view, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserNameActivity_ViewBinding(final EditUserNameActivity target, View source) {
    this.target = target;

    View view;
    // The text field has no click handler, so only its type is checked and no extra reference is
    // kept for unbind.
    target.mUsernameET = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mUsernameET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mConfirmBTN' and method 'onConfirmClick'");
    target.mConfirmBTN = Utils.castView(view, R.id.btn_confirm, "field 'mConfirmBTN'", Button.class);
    // The confirm and clear views are kept separately so unbind can detach their listeners after
    // the activity's fields are set to null.
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mClearIV' and method 'clear'");
    target.mClearIV = Utils.castView(view, R.id.iv_clear, "field 'mClearIV'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clear();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserNameActivity target = this.target;
    // Throws on a second call, because the views were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsernameET = null;
    target.mConfirmBTN = null;
    target.mClearIV = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
