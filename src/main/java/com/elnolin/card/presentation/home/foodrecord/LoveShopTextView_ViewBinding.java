package com.elnolin.card.presentation.home.foodrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

/**
 * Binds the text of a LoveShopTextView to its onLoveShopClick handler, and releases
 * both on unbind.
 */
public class LoveShopTextView_ViewBinding implements Unbinder {
  private LoveShopTextView target;

  private View emptyTextButton;

  @UiThread
  public LoveShopTextView_ViewBinding(LoveShopTextView target) {
    this(target, target);
  }

  @UiThread
  public LoveShopTextView_ViewBinding(final LoveShopTextView target, View source) {
    this.target = target;

    View view;
    // Throws if the view has no R.id.activity_food_record_text2. The message names the handler
    // that needed it.
    emptyTextButton = Utils.findRequiredView(source, R.id.activity_food_record_text2, "method 'onLoveShopClick'");
    view = emptyTextButton;
    // The debouncing listener ignores taps that come in quick succession, so one burst calls
    // onLoveShopClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoveShopClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    emptyTextButton.setOnClickListener(null);
    emptyTextButton = null;
  }
}
