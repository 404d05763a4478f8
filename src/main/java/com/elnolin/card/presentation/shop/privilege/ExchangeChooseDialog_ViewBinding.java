/*
 * Binds ExchangeChooseDialog's list view and detail view into its fields, and connects the detail
 * view to gotoDetail() and the confirm button to sure(). unbind clears the fields and the
 * listeners, and may be called only once.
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

public class ExchangeChooseDialog_ViewBinding implements Unbinder {
  private ExchangeChooseDialog target;

  private View gotoDetailView;

  private View sureView;

  @UiThread
  public ExchangeChooseDialog_ViewBinding(final ExchangeChooseDialog target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.save_price_list_view, "field 'mListView'", ListView.class);
    // The same view is stored both as the mGotoPrivilege field and as the click source for
    // gotoDetail().
    view = Utils.findRequiredView(source, R.id.goto_privilege_detail, "field 'mGotoPrivilege' and method 'gotoDetail'");
    target.mGotoPrivilege = view;
    gotoDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_button, "method 'sure'");
    sureView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps calls sure() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeChooseDialog target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mGotoPrivilege = null;

    gotoDetailView.setOnClickListener(null);
    gotoDetailView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
