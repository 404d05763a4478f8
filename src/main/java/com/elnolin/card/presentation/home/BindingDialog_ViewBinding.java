/*
 * Connects BindingDialog's views and click handlers to the layout using ButterKnife's Unbinder
 * contract. The constructor finds each required view by id, casts it into the dialog's fields, and
 * attaches debounced click listeners that forward to the matching dialog methods. unbind reverses
 * this, which is why the dialog's view fields are package-visible rather than private.
 */
package com.elnolin.card.presentation.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

/**
 * Bind on the main thread, and call unbind exactly once.
 */
public class BindingDialog_ViewBinding<T extends BindingDialog> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept here so that unbind can clear its listener even after the target's
   * fields have been nulled.
   */
  private View containerView;

  private View confirmButtonView;

  private View sendCodeButtonView;

  private View cancelButtonView;

  private View areaCodeView;

  private View dialogContainerView;

  @UiThread
  public BindingDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method involved.
    view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'containerClick'");
    target.container = view;
    containerView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-arms on the next main-thread
    // post, so a double tap on send or confirm reaches the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.containerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_confirm_btn, "field 'mConfirmBtn' and method 'onConfirmClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.binding_confirm_btn, "field 'mConfirmBtn'", TextView.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in a single
    // call and keeps no extra reference.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.binding_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mMobileEditView = Utils.findRequiredViewAsType(source, R.id.binding_mobile_edit, "field 'mMobileEditView'", EditText.class);
    target.mCodeEditView = Utils.findRequiredViewAsType(source, R.id.binding_code_edit, "field 'mCodeEditView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_confirm_code_btn, "field 'mSendCodeBtn' and method 'onSendClick'");
    target.mSendCodeBtn = Utils.castView(view, R.id.send_confirm_code_btn, "field 'mSendCodeBtn'", TextView.class);
    sendCodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_dialog_cancel, "field 'mDialogCancel' and method 'cancel'");
    target.mDialogCancel = Utils.castView(view, R.id.binding_dialog_cancel, "field 'mDialogCancel'", ImageView.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_area_code_text, "field 'mAreaCodeTv' and method 'areaCodeClick'");
    target.mAreaCodeTv = Utils.castView(view, R.id.binding_area_code_text, "field 'mAreaCodeTv'", TextView.class);
    areaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.areaCodeClick();
      }
    });
    // This view has a click method but no field in the dialog, so only the local reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.dialog_container, "method 'dialogContainerClick'");
    dialogContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dialogContainerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.mConfirmBtn = null;
    target.mProgressBar = null;
    target.mMobileEditView = null;
    target.mCodeEditView = null;
    target.mSendCodeBtn = null;
    target.mDialogCancel = null;
    target.mAreaCodeTv = null;

    // Clearing the listeners removes the last path from these views back to the dialog.
    containerView.setOnClickListener(null);
    containerView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    sendCodeButtonView.setOnClickListener(null);
    sendCodeButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    areaCodeView.setOnClickListener(null);
    areaCodeView = null;
    dialogContainerView.setOnClickListener(null);
    dialogContainerView = null;

    this.target = null;
  }
}
