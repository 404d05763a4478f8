/*
 * Binds the dialog's card ImageView field from the inflated view and clears it again on unbind;
 * the binding keeps the target only until the first unbind.
 */
package com.elnolin.card.presentation.shop.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class LineUpProgressDialog_ViewBinding implements Unbinder {
  private LineUpProgressDialog target;

  @UiThread
  public LineUpProgressDialog_ViewBinding(LineUpProgressDialog target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if it is not an ImageView.
    target.mAnimateCardView = Utils.findRequiredViewAsType(source, R.id.img_line_up_progress_card, "field 'mAnimateCardView'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LineUpProgressDialog target = this.target;
    // target is nulled below, so a second unbind always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnimateCardView = null;
  }
}
