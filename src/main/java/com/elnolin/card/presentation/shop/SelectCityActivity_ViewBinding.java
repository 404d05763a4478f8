/*
 * Connects SelectCityActivity to its list and letter-bar views. The constructors look up each
 * required view by ID in the given root, which defaults to the window's decor view, and store it
 * in the activity's fields. unbind clears those fields and the stored target.
 */
package com.elnolin.card.presentation.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.BladeView;
import com.elnolin.card.presentation.common.widget.PinnedHeaderListView;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
    this.target = target;

    target.mCityListView = Utils.findRequiredViewAsType(source, R.id.citys_list, "field 'mCityListView'", PinnedHeaderListView.class);
    target.mLetter = Utils.findRequiredViewAsType(source, R.id.citys_bladeview, "field 'mLetter'", BladeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    // A second unbind throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityListView = null;
    target.mLetter = null;
  }
}
