/*
 * Binds CardPayAgreementDialog's four text views and sends clicks on the cancel and agree views to
 * clickCancel and clickAgree. The two clickable views are kept so that unbind can detach their
 * listeners. A second unbind throws.
 */
package com.elnolin.card.presentation.user.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class CardPayAgreementDialog_ViewBinding implements Unbinder {
  private CardPayAgreementDialog target;

  /**
   * These two views are stored only to detach their listeners in unbind. Each listener references
   * the dialog.
   */
  private View viewCancel;

  private View viewAgree;

  @UiThread
  public CardPayAgreementDialog_ViewBinding(final CardPayAgreementDialog target, View source) {
    this.target = target;

    View view;
    target.mAgreementContentTV = Utils.findRequiredViewAsType(source, R.id.agreement_content, "field 'mAgreementContentTV'", TextView.class);
    target.mAgreementTitleTV = Utils.findRequiredViewAsType(source, R.id.agreement_title, "field 'mAgreementTitleTV'", TextView.class);
    target.mAgreementUseTitleTV = Utils.findRequiredViewAsType(source, R.id.agreement_use_title, "field 'mAgreementUseTitleTV'", TextView.class);
    target.mAgreementUseContentTV = Utils.findRequiredViewAsType(source, R.id.agreement_use_content, "field 'mAgreementUseContentTV'", TextView.class);
    // These views are looked up only for their handlers, so no field is bound. A missing id still
    // throws here.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'clickCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_tv, "method 'clickAgree'");
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAgree();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardPayAgreementDialog target = this.target;
    // Nulling target first makes any repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgreementContentTV = null;
    target.mAgreementTitleTV = null;
    target.mAgreementUseTitleTV = null;
    target.mAgreementUseContentTV = null;

    // Removing the listeners drops the last references from these views back to the dialog.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
  }
}
