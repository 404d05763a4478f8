/*
 * Binds the rank fragment's list view and swipe layout by id with ButterKnife, and clears them
 * again on unbind. A second unbind throws because target is already null.
 */
package com.elnolin.card.presentation.shop.sponsor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.refresh.PullRefreshListView;

public class SponsorRankFragment_ViewBinding implements Unbinder {
  private SponsorRankFragment target;

  @UiThread
  public SponsorRankFragment_ViewBinding(SponsorRankFragment target, View source) {
    this.target = target;

    target.mRankListView = Utils.findRequiredViewAsType(source, R.id.sponsor_rank_list_view, "field 'mRankListView'", PullRefreshListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_sponsor_rank_swipe, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // No click listeners are attached here, so unbind only nulls the two fields.
    SponsorRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRankListView = null;
    target.mRefreshLayout = null;
  }
}
