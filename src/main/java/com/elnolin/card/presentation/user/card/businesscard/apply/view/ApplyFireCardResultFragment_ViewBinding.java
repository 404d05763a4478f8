/*
 * Connects ApplyFireCardResultFragment to its inflated layout. Six required views are found by id
 * and assigned to the fragment's fields, and the share button is wired to onShareClick through a
 * debouncing listener. unbind clears all six fields and the listener, and can run only once for
 * each binding.
 */
package com.elnolin.card.presentation.user.card.businesscard.apply.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class ApplyFireCardResultFragment_ViewBinding implements Unbinder {
  private ApplyFireCardResultFragment target;

  private View shareView;

  @UiThread
  public ApplyFireCardResultFragment_ViewBinding(final ApplyFireCardResultFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType checks that the view exists and has the expected type. The string
    // names the field in the error raised when either check fails.
    target.mBottomContentCompanyTV = Utils.findRequiredViewAsType(source, R.id.tv_bottom_content_company, "field 'mBottomContentCompanyTV'", TextView.class);
    target.mBottomContentLevelTV = Utils.findRequiredViewAsType(source, R.id.tv_bottom_content_level, "field 'mBottomContentLevelTV'", TextView.class);
    // The two containers are bound as plain View; the fragment only changes their visibility.
    target.mCheckingContainer = Utils.findRequiredView(source, R.id.ll_checking_container, "field 'mCheckingContainer'");
    target.mSuccessContainer = Utils.findRequiredView(source, R.id.rl_success_container, "field 'mSuccessContainer'");
    target.mApplyCheckingTV = Utils.findRequiredViewAsType(source, R.id.tv_apply_checking, "field 'mApplyCheckingTV'", TextView.class);
    target.mApplyDescTV = Utils.findRequiredViewAsType(source, R.id.tv_apply_desc, "field 'mApplyDescTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_fire_card_share, "method 'onShareClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyFireCardResultFragment target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomContentCompanyTV = null;
    target.mBottomContentLevelTV = null;
    target.mCheckingContainer = null;
    target.mSuccessContainer = null;
    target.mApplyCheckingTV = null;
    target.mApplyDescTV = null;

    shareView.setOnClickListener(null);
    shareView = null;
  }
}
