/*
 * Connects a TipsKnowDialog to its inflated view. The constructor finds the message and
 * acknowledge text views in source, writes them into the dialog's fields and routes acknowledge
 * clicks to onKnowClick. unbind clears the fields and the listener, and it may be called only
 * once.
 */
package com.elnolin.card.presentation.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class TipsKnowDialog_ViewBinding implements Unbinder {
  private TipsKnowDialog target;

  private View view2131755654;

  @UiThread
  public TipsKnowDialog_ViewBinding(final TipsKnowDialog target, View source) {
    this.target = target;

    View view;
    target.mTipsTV = Utils.findRequiredViewAsType(source, R.id.tips_text, "field 'mTipsTV'", TextView.class);
    // Throws if the layout lacks this id, and castView on the next line throws if the view is not
    // a TextView.
    view = Utils.findRequiredView(source, R.id.know_text, "field 'mKnowTV' and method 'onKnowClick'");
    target.mKnowTV = Utils.castView(view, R.id.know_text, "field 'mKnowTV'", TextView.class);
    view2131755654 = view;
    // Repeat taps that arrive before the previous one has been handled are dropped, so onKnowClick
    // does not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKnowClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsKnowDialog target = this.target;
    // A second call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipsTV = null;
    target.mKnowTV = null;

    // Detaching the listener removes the view's reference to the dialog before the view reference
    // itself is dropped.
    view2131755654.setOnClickListener(null);
    view2131755654 = null;
  }
}
