/*
 * Wires TipsCancelConfirmDialog's annotated fields and click handlers to views found in a source
 * view, and undoes that in unbind. The constructor looks up the tips text and both buttons. It
 * stores the button views so their listeners can be cleared later. It also attaches listeners that
 * forward to onCancelClick and onConfirmClick.
 */
package com.elnolin.card.presentation.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class TipsCancelConfirmDialog_ViewBinding<T extends TipsCancelConfirmDialog> implements Unbinder {
  protected T target;

  private View view2131624485;

  private View view2131624486;

  @UiThread
  public TipsCancelConfirmDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // message names the field.
    target.mTipsTV = Utils.findRequiredViewAsType(source, R.id.tips_text, "field 'mTipsTV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'mCancelTV' and method 'onCancelClick'");
    target.mCancelTV = Utils.castView(view, R.id.cancel_btn, "field 'mCancelTV'", TextView.class);
    view2131624485 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmTV' and method 'onConfirmClick'");
    target.mConfirmTV = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmTV'", TextView.class);
    view2131624486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTipsTV = null;
    target.mCancelTV = null;
    target.mConfirmTV = null;

    // Removing the listeners stops the button views from calling back into the dialog after
    // unbind.
    view2131624485.setOnClickListener(null);
    view2131624485 = null;
    view2131624486.setOnClickListener(null);
    view2131624486 = null;

    this.target = null;
  }
}
