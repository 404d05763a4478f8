/*
 * Binds TakeNumberFragment's desk container and wires the take-now button to its onClick through
 * ButterKnife; unbind releases both references and the listener.
 */
package com.elnolin.card.presentation.shop.lineup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class TakeNumberFragment_ViewBinding implements Unbinder {
  private TakeNumberFragment target;

  private View takeNowButton;

  @UiThread
  public TakeNumberFragment_ViewBinding(final TakeNumberFragment target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the id is absent from the source view, naming the field in the
    // message.
    target.deskContainer = Utils.findRequiredViewAsType(source, R.id.lineup_desk_container, "field 'deskContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lineup_take_now_btn, "method 'onClick'");
    takeNowButton = view;
    // DebouncingOnClickListener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeNumberFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deskContainer = null;

    // Clearing the listener drops the button's reference to the target.
    takeNowButton.setOnClickListener(null);
    takeNowButton = null;
  }
}
