/*
 * Connects AttentionShopFragment's three view fields to their views and releases them. The
 * constructor finds each id with a required, typed lookup that throws if the view is absent or of
 * another class; unbind nulls the fields.
 */
package com.elnolin.card.presentation.user.collectionshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.LoadMoreRecyclerView;
import com.elnolin.card.presentation.common.widget.swiperefresh.FireSwipeRefreshLayout;

public class AttentionShopFragment_ViewBinding implements Unbinder {
  private AttentionShopFragment target;

  @UiThread
  public AttentionShopFragment_ViewBinding(AttentionShopFragment target, View source) {
    this.target = target;

    target.mAttentionShopsRv = Utils.findRequiredViewAsType(source, R.id.attention_shops_rv, "field 'mAttentionShopsRv'", LoadMoreRecyclerView.class);
    target.mAttentionShopsSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.attention_shops_swipe_refresh_layout, "field 'mAttentionShopsSwipeRefreshLayout'", FireSwipeRefreshLayout.class);
    target.mAttentionShopErrorContainer = Utils.findRequiredViewAsType(source, R.id.attention_shop_error_container, "field 'mAttentionShopErrorContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionShopFragment target = this.target;
    // The target reference is cleared first, so a second unbind finds null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAttentionShopsRv = null;
    target.mAttentionShopsSwipeRefreshLayout = null;
    target.mAttentionShopErrorContainer = null;
  }
}
