/*
 * Connects a LogoKnowDialog to its inflated view. The constructor looks up the close icon, logo,
 * title, subtitle and button in source and writes them into the dialog's fields. It also routes
 * clicks on the close icon and the button to onCancelClick and onSingleBTClick, and keeps both
 * views so unbind can detach their listeners.
 */
package com.elnolin.card.presentation.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.RoundCornerButton;

public class LogoKnowDialog_ViewBinding implements Unbinder {
  private LogoKnowDialog target;

  private View view2131755569;

  private View view2131755573;

  @UiThread
  public LogoKnowDialog_ViewBinding(final LogoKnowDialog target, View source) {
    this.target = target;

    View view;
    // Throws when source lacks this id; the description names both the field and the method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.logo_know_dialog_cancel, "field 'mCancelIV' and method 'onCancelClick'");
    // castView throws if the view found is not an ImageView.
    target.mCancelIV = Utils.castView(view, R.id.logo_know_dialog_cancel, "field 'mCancelIV'", ImageView.class);
    view2131755569 = view;
    // Repeat clicks that arrive before the previous one has been handled are dropped, so a fast
    // double tap reaches onCancelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    // The remaining views are only looked up and type-checked, since they have no click handler.
    target.mLogoIV = Utils.findRequiredViewAsType(source, R.id.logo_know_dialog_logo, "field 'mLogoIV'", ImageView.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.logo_know_dialog_title_txt, "field 'mTitleTV'", TextView.class);
    target.mSubtitleTV = Utils.findRequiredViewAsType(source, R.id.logo_know_dialog_subtitle_txt, "field 'mSubtitleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logo_know_dialog_single_bt, "field 'mSingleBtn' and method 'onSingleBTClick'");
    // The button must be a RoundCornerButton, or this call throws.
    target.mSingleBtn = Utils.castView(view, R.id.logo_know_dialog_single_bt, "field 'mSingleBtn'", RoundCornerButton.class);
    view2131755573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSingleBTClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoKnowDialog target = this.target;
    // Calling unbind a second time fails here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelIV = null;
    target.mLogoIV = null;
    target.mTitleTV = null;
    target.mSubtitleTV = null;
    target.mSingleBtn = null;

    // The listeners are removed before the views are released, so the views no longer hold a
    // reference to the dialog.
    view2131755569.setOnClickListener(null);
    view2131755569 = null;
    view2131755573.setOnClickListener(null);
    view2131755573 = null;
  }
}
