/*
 * Butter Knife binding for ShopCommentListFragment: the constructor finds R.id.comment_list in the
 * inflated view and assigns it to commentListRv, and unbind clears that field and drops the
 * target. A second unbind therefore throws IllegalStateException.
 */
package com.elnolin.card.presentation.shop.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.LoadMoreRecyclerView;

public class ShopCommentListFragment_ViewBinding implements Unbinder {
  private ShopCommentListFragment target;

  @UiThread
  public ShopCommentListFragment_ViewBinding(ShopCommentListFragment target, View source) {
    this.target = target;

    // Fails with an exception if the view is missing or not a LoadMoreRecyclerView.
    target.commentListRv = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentListRv'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCommentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentListRv = null;
  }
}
