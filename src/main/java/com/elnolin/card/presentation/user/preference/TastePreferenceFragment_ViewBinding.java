/*
 * Finds the fragment's list and button container by id under the given root view and assigns them
 * to its fields. unbind sets those fields back to null.
 */
package com.elnolin.card.presentation.user.preference;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class TastePreferenceFragment_ViewBinding implements Unbinder {
  private TastePreferenceFragment target;

  @UiThread
  public TastePreferenceFragment_ViewBinding(TastePreferenceFragment target, View source) {
    this.target = target;

    target.mPreferListView = Utils.findRequiredViewAsType(source, R.id.taste_prefer_list, "field 'mPreferListView'", RecyclerView.class);
    target.mTastePreferBtnLay = Utils.findRequiredViewAsType(source, R.id.taste_prefer_btn_lay, "field 'mTastePreferBtnLay'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TastePreferenceFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreferListView = null;
    target.mTastePreferBtnLay = null;
  }
}
