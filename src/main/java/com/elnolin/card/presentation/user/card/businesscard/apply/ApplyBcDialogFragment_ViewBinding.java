/*
 * Connects ApplyBcDialogFragment to its inflated layout. The constructor finds the three input
 * fields and the cancel and submit buttons in source, storing the fields on the target and routing
 * button clicks to onCancelClick and onSubmitClick. unbind undoes this by nulling the fields,
 * removing the click listeners and dropping the target, and it can run only once.
 */
package com.elnolin.card.presentation.user.card.businesscard.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.elnolin.card.R;

public class ApplyBcDialogFragment_ViewBinding<T extends ApplyBcDialogFragment> implements Unbinder {
  protected T target;

  private View view2131690117;

  private View view2131690121;

  @UiThread
  public ApplyBcDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when a view is missing or has another type, and the quoted
    // text names the field in that error.
    target.mNameET = Utils.findRequiredViewAsType(source, R.id.apply_bc_name, "field 'mNameET'", EditText.class);
    target.mCompanyNameET = Utils.findRequiredViewAsType(source, R.id.apply_bc_company_name, "field 'mCompanyNameET'", AppCompatAutoCompleteTextView.class);
    target.mRecommendCodeET = Utils.findRequiredViewAsType(source, R.id.apply_bc_recommend_code, "field 'mRecommendCodeET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apply_bc_cancel, "method 'onCancelClick'");
    view2131690117 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_bc_submit, "method 'onSubmitClick'");
    view2131690121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of failing on the already cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameET = null;
    target.mCompanyNameET = null;
    target.mRecommendCodeET = null;

    view2131690117.setOnClickListener(null);
    view2131690117 = null;
    view2131690121.setOnClickListener(null);
    view2131690121 = null;

    this.target = null;
  }
}
