/*
 * Binds CardPagerFragment's pager and dot container to views found in the given root view. unbind
 * clears both fields once and throws if it is called again.
 */
package com.elnolin.card.presentation.user.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class CardPagerFragment_ViewBinding implements Unbinder {
  private CardPagerFragment target;

  @UiThread
  public CardPagerFragment_ViewBinding(CardPagerFragment target, View source) {
    this.target = target;

    // A missing id or wrong view class throws here, naming the field.
    target.mCardPagerView = Utils.findRequiredViewAsType(source, R.id.card_pager, "field 'mCardPagerView'", ViewPager.class);
    target.mLlDotContainer = Utils.findRequiredViewAsType(source, R.id.ll_dot_container, "field 'mLlDotContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardPagerFragment target = this.target;
    // target is nulled before the fields, so any later unbind call reaches this check and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardPagerView = null;
    target.mLlDotContainer = null;
  }
}
