/*
 * Binds LevelUpPopDialog's view fields to the inflated layout by id and attaches a debouncing
 * click listener on the close view that calls clickClose. unbind clears the fields, detaches that
 * listener, and throws if it is called again.
 */
package com.elnolin.card.presentation.shop.rights.growth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class LevelUpPopDialog_ViewBinding implements Unbinder {
  private LevelUpPopDialog target;

  private View viewClose;

  @UiThread
  public LevelUpPopDialog_ViewBinding(final LevelUpPopDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view cannot be cast. The quoted name
    // identifies the field in that error.
    target.mLevelNumTV = Utils.findRequiredViewAsType(source, R.id.level_num_tv, "field 'mLevelNumTV'", TextView.class);
    target.mBigLevelNumTV = Utils.findRequiredViewAsType(source, R.id.levelup_num_tv, "field 'mBigLevelNumTV'", TextView.class);
    target.mLevelNameTV = Utils.findRequiredViewAsType(source, R.id.level_name_tv, "field 'mLevelNameTV'", TextView.class);
    target.mBigLevelNameTV = Utils.findRequiredViewAsType(source, R.id.levelup_name_tv, "field 'mBigLevelNameTV'", TextView.class);
    target.mRightsRV = Utils.findRequiredViewAsType(source, R.id.level_rights_rv, "field 'mRightsRV'", RecyclerView.class);
    // The divider and the tip view are looked up as plain View, so no type is checked for them.
    target.mDividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'mDividerView'");
    target.mNoneTipsView = Utils.findRequiredView(source, R.id.member_rights_no_content, "field 'mNoneTipsView'");
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'clickClose'");
    viewClose = view;
    // Debouncing ignores a second tap made while the first is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelUpPopDialog target = this.target;
    // Clearing target first means a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLevelNumTV = null;
    target.mBigLevelNumTV = null;
    target.mLevelNameTV = null;
    target.mBigLevelNameTV = null;
    target.mRightsRV = null;
    target.mDividerView = null;
    target.mNoneTipsView = null;

    // Removing the listener releases the reference to target held by the anonymous listener.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
