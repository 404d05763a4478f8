/*
 * Binds the list, the empty-state container and the empty-state text of a MenuRankFragment from a
 * source view into its fields, and clears those fields again in unbind, which may run only once.
 */
package com.elnolin.card.presentation.shop.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.PinnedHeaderListView;

public class MenuRankFragment_ViewBinding implements Unbinder {
  private MenuRankFragment target;

  @UiThread
  public MenuRankFragment_ViewBinding(MenuRankFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.menuListView = Utils.findRequiredViewAsType(source, R.id.ranking_menu_list, "field 'menuListView'", PinnedHeaderListView.class);
    target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.rank_menu_empty_view, "field 'mEmptyContainer'", RelativeLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuRankFragment target = this.target;
    // A second unbind throws instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuListView = null;
    target.mEmptyContainer = null;
    target.emptyText = null;
  }
}
