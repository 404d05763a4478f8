/*
 * Connects ChangeSkinFragment's five view fields to their views and detaches them again. The
 * constructor finds each id in the source view with a required, typed lookup. unbind nulls the
 * same fields and drops its fragment reference, so it can run only once.
 */
package com.elnolin.card.presentation.user.changeskin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class ChangeSkinFragment_ViewBinding implements Unbinder {
  private ChangeSkinFragment target;

  @UiThread
  public ChangeSkinFragment_ViewBinding(ChangeSkinFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or its view is not of the
    // given class, naming the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.skin_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSkinRoot = Utils.findRequiredViewAsType(source, R.id.skin_root, "field 'mSkinRoot'", RelativeLayout.class);
    target.mChangeSkinTitle = Utils.findRequiredViewAsType(source, R.id.change_skin_title, "field 'mChangeSkinTitle'", RelativeLayout.class);
    target.mSkinBgBefore = Utils.findRequiredViewAsType(source, R.id.skin_bg_before, "field 'mSkinBgBefore'", RelativeLayout.class);
    target.backIV = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeSkinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSkinRoot = null;
    target.mChangeSkinTitle = null;
    target.mSkinBgBefore = null;
    target.backIV = null;
  }
}
