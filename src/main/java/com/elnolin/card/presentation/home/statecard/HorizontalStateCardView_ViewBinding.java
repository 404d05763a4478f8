/*
 * Binds the ViewPager of a HorizontalStateCardView to its layout id and releases that reference on
 * unbind.
 */
package com.elnolin.card.presentation.home.statecard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class HorizontalStateCardView_ViewBinding implements Unbinder {
  private HorizontalStateCardView target;

  @UiThread
  public HorizontalStateCardView_ViewBinding(HorizontalStateCardView target) {
    // With one argument, the target view itself is the root searched for the id.
    this(target, target);
  }

  @UiThread
  public HorizontalStateCardView_ViewBinding(HorizontalStateCardView target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a ViewPager, so a layout change fails at bind time.
    target.mStateCardViewPager = Utils.findRequiredViewAsType(source, R.id.horizontal_state_card_view_page, "field 'mStateCardViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalStateCardView target = this.target;
    // A second unbind throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateCardViewPager = null;
  }
}
