/*
 * Binds PrivilegeChooseDialog's list view and detail view into its fields, and connects the detail
 * view's taps to gotoDetail() through a debouncing listener. unbind clears the fields and the
 * listener.
 */
package com.elnolin.card.presentation.shop.privilege;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class PrivilegeChooseDialog_ViewBinding implements Unbinder {
  private PrivilegeChooseDialog target;

  private View gotoDetailView;

  @UiThread
  public PrivilegeChooseDialog_ViewBinding(final PrivilegeChooseDialog target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.save_price_list_view, "field 'mListView'", ListView.class);
    // One view serves both as the mGotoPrivilege field, whose visibility initViews sets, and as
    // the click source for gotoDetail().
    view = Utils.findRequiredView(source, R.id.goto_privilege_detail, "field 'mGotoPrivilege' and method 'gotoDetail'");
    target.mGotoPrivilege = view;
    gotoDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivilegeChooseDialog target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mGotoPrivilege = null;

    gotoDetailView.setOnClickListener(null);
    gotoDetailView = null;
  }
}
