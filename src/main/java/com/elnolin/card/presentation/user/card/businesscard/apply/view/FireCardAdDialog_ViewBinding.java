/*
 * Connects two views of the dialog to its click methods through ButterKnife: the ad image calls
 * onClick and the question view calls onClickQuestion, both through a debouncing listener. Both
 * views must exist in the source layout, or the lookup fails. unbind removes both listeners and
 * drops every reference, and a second call throws.
 */
package com.elnolin.card.presentation.user.card.businesscard.apply.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class FireCardAdDialog_ViewBinding implements Unbinder {
  private FireCardAdDialog target;

  private View applyCardContainer;

  private View huoTongQuestionTv;

  @UiThread
  public FireCardAdDialog_ViewBinding(final FireCardAdDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fire_card_ad_img, "method 'onClick'");
    applyCardContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fire_card_ad_question, "method 'onClickQuestion'");
    huoTongQuestionTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQuestion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first marks the binding as released, which is what makes a repeated unbind
    // fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    applyCardContainer.setOnClickListener(null);
    applyCardContainer = null;
    huoTongQuestionTv.setOnClickListener(null);
    huoTongQuestionTv = null;
  }
}
