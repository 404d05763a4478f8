/*
 * Binds FilterItemView's image, ripple and text fields to required views under the source view,
 * and nulls them in unbind. A missing view fails with the field name in the message. The ripple is
 * kept as a plain View, so it needs no type check. A second unbind call throws because target is
 * cleared at the end of the first.
 */
package com.elnolin.card.presentation.common.widget.findshops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;

public class FilterItemView_ViewBinding<T extends FilterItemView> implements Unbinder {
  protected T target;

  @UiThread
  public FilterItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.mFilterImgIV = Utils.findRequiredViewAsType(source, R.id.filter_bar_img, "field 'mFilterImgIV'", SimpleDraweeView.class);
    target.mFilterRipple = Utils.findRequiredView(source, R.id.filter_bar_ripple, "field 'mFilterRipple'");
    target.mFilterTextTV = Utils.findRequiredViewAsType(source, R.id.filter_bar_text, "field 'mFilterTextTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFilterImgIV = null;
    target.mFilterRipple = null;
    target.mFilterTextTV = null;

    this.target = null;
  }
}
