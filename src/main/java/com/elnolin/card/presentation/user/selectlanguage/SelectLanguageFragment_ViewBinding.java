/*
 * Looks up the fragment's four radio buttons and its radio group in the inflated view and assigns
 * them to its fields, then clears those fields in unbind. findRequiredViewAsType fails with an
 * error naming the field if an id is missing or has the wrong view type.
 */
package com.elnolin.card.presentation.user.selectlanguage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class SelectLanguageFragment_ViewBinding implements Unbinder {
  private SelectLanguageFragment target;

  @UiThread
  public SelectLanguageFragment_ViewBinding(SelectLanguageFragment target, View source) {
    this.target = target;

    target.mLanguageAutoRb = Utils.findRequiredViewAsType(source, R.id.language_auto_rb, "field 'mLanguageAutoRb'", RadioButton.class);
    target.mLanguageZhCnRb = Utils.findRequiredViewAsType(source, R.id.language_zh_cn_rb, "field 'mLanguageZhCnRb'", RadioButton.class);
    target.mLanguageZhTwRb = Utils.findRequiredViewAsType(source, R.id.language_zh_tw_rb, "field 'mLanguageZhTwRb'", RadioButton.class);
    target.mLanguageEnUsRb = Utils.findRequiredViewAsType(source, R.id.language_en_us_rb, "field 'mLanguageEnUsRb'", RadioButton.class);
    target.mRbContainer = Utils.findRequiredViewAsType(source, R.id.rb_container, "field 'mRbContainer'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLanguageFragment target = this.target;
    // Bindings can be cleared once; a second unbind throws because target was set to null on the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views of a hierarchy that has been torn
    // down.
    target.mLanguageAutoRb = null;
    target.mLanguageZhCnRb = null;
    target.mLanguageZhTwRb = null;
    target.mLanguageEnUsRb = null;
    target.mRbContainer = null;
  }
}
