/*
 * Fills a SelectedConditionAdapter.ItemViewHolder's text and delete-icon fields from its item
 * view. It fails with an error naming the field if either id is missing or has the wrong type, and
 * clears both fields again on unbind.
 */
package com.elnolin.card.presentation.common.widget.findshops.searchcondition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class SelectedConditionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SelectedConditionAdapter.ItemViewHolder target;

  @UiThread
  public SelectedConditionAdapter$ItemViewHolder_ViewBinding(SelectedConditionAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.mTextTV = Utils.findRequiredViewAsType(source, R.id.item_selected_condition_text, "field 'mTextTV'", TextView.class);
    target.mDelIV = Utils.findRequiredViewAsType(source, R.id.item_selected_condition_del, "field 'mDelIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedConditionAdapter.ItemViewHolder target = this.target;
    // A second unbind throws because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTV = null;
    target.mDelIV = null;
  }
}
