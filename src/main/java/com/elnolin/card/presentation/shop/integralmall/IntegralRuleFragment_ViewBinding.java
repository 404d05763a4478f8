/*
 * Looks up the four page containers of IntegralRuleFragment by id and assigns them to its fields.
 * A lookup throws if an id is missing or the view has the wrong type. unbind clears those fields
 * and throws if it is called a second time.
 */
package com.elnolin.card.presentation.shop.integralmall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.recyclerview.superlistview.SuperListview;

public class IntegralRuleFragment_ViewBinding implements Unbinder {
  private IntegralRuleFragment target;

  @UiThread
  public IntegralRuleFragment_ViewBinding(IntegralRuleFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when the view is missing or of another
    // type.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", SuperListview.class);
    target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.progress_empty_container, "field 'mEmptyContainer'", LinearLayout.class);
    target.mErrorContainer = Utils.findRequiredViewAsType(source, R.id.progress_error_container, "field 'mErrorContainer'", FrameLayout.class);
    target.mProgressContainer = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'mProgressContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRuleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the check above.
    this.target = null;

    target.mListView = null;
    target.mEmptyContainer = null;
    target.mErrorContainer = null;
    target.mProgressContainer = null;
  }
}
