/*
 * Connects CardBalanceDetailActivity to its layout. The constructor looks up five required views
 * by id, assigns them to the activity's fields, and routes clicks on the shadow overlay to
 * onShadowClick. unbind reverses this by nulling the fields and removing that click listener, and
 * it may be called only once.
 */
package com.elnolin.card.presentation.user.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wunderlist.slidinglayer.SlidingLayer;
import com.elnolin.card.R;

public class CardBalanceDetailActivity_ViewBinding implements Unbinder {
  private CardBalanceDetailActivity target;

  private View shadowClickSource;

  @UiThread
  public CardBalanceDetailActivity_ViewBinding(CardBalanceDetailActivity target) {
    // The window's decor view is the root that is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardBalanceDetailActivity_ViewBinding(final CardBalanceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mAvatarRecyclerView = Utils.findRequiredViewAsType(source, R.id.menu_avatar_view, "field 'mAvatarRecyclerView'", RecyclerView.class);
    target.mContainerView = Utils.findRequiredView(source, R.id.main_container, "field 'mContainerView'");
    target.mSlidingLayer = Utils.findRequiredViewAsType(source, R.id.slidingLayer, "field 'mSlidingLayer'", SlidingLayer.class);
    target.mKindMenuToggleView = Utils.findRequiredViewAsType(source, R.id.ic_kind_menu_btn, "field 'mKindMenuToggleView'", ImageView.class);
    // findRequiredView fails with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.shadow_ly, "field 'mShadowView' and method 'onShadowClick'");
    target.mShadowView = view;
    shadowClickSource = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so one gesture runs onShadowClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShadowClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardBalanceDetailActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarRecyclerView = null;
    target.mContainerView = null;
    target.mSlidingLayer = null;
    target.mKindMenuToggleView = null;
    target.mShadowView = null;

    // Clearing the listener drops the view's reference to the listener, which had captured the
    // activity as target.
    shadowClickSource.setOnClickListener(null);
    shadowClickSource = null;
  }
}
