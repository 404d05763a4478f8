/*
 * Binds the two ButterKnife fields of UserSponsorFragment. The constructor looks up the list and
 * the empty container in the inflated view by id and type and assigns them to the fragment. unbind
 * sets both fields to null and releases the fragment.
 */
package com.elnolin.card.presentation.shop.sponsor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.refresh.PullRefreshListView;

public class UserSponsorFragment_ViewBinding implements Unbinder {
  private UserSponsorFragment target;

  @UiThread
  public UserSponsorFragment_ViewBinding(UserSponsorFragment target, View source) {
    this.target = target;

    target.sponsorDetailList = Utils.findRequiredViewAsType(source, R.id.sp_sponsor_detail_list, "field 'sponsorDetailList'", PullRefreshListView.class);
    target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.sp_progress_empty_container, "field 'mEmptyContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSponsorFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sponsorDetailList = null;
    target.mEmptyContainer = null;
  }
}
