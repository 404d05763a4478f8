/*
 * Connects a LogoTipsDialog to its inflated view. The constructor finds the close icon, logo,
 * title, subtitle, confirm button and content container in source and writes them into the
 * dialog's fields. It wires the close icon and the confirm button to cancelOnClick and
 * onConfirmClick, and keeps both views so unbind can detach their listeners.
 */
package com.elnolin.card.presentation.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class LogoTipsDialog_ViewBinding implements Unbinder {
  private LogoTipsDialog target;

  private View view2131755574;

  private View view2131755579;

  @UiThread
  public LogoTipsDialog_ViewBinding(final LogoTipsDialog target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id; castView on the next line also throws if the view
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.logo_tips_dialog_cancel, "field 'mCancelIV' and method 'cancelOnClick'");
    target.mCancelIV = Utils.castView(view, R.id.logo_tips_dialog_cancel, "field 'mCancelIV'", ImageView.class);
    view2131755574 = view;
    // The debouncing listener drops clicks that come before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelOnClick();
      }
    });
    target.mLogoIV = Utils.findRequiredViewAsType(source, R.id.logo_tips_dialog_logo, "field 'mLogoIV'", ImageView.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.logo_tips_dialog_title_txt, "field 'mTitleTV'", TextView.class);
    target.mSubtitleTV = Utils.findRequiredViewAsType(source, R.id.logo_tips_dialog_subtitle_txt, "field 'mSubtitleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logo_tips_dialog_confirm_btn, "field 'mConfirmBtn' and method 'onConfirmClick'");
    // The confirm button only needs to be a TextView, so any TextView subclass in the layout
    // passes the cast.
    target.mConfirmBtn = Utils.castView(view, R.id.logo_tips_dialog_confirm_btn, "field 'mConfirmBtn'", TextView.class);
    view2131755579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    // The content container is looked up last, but like the others it must exist as a LinearLayout
    // or this throws.
    target.mContentLL = Utils.findRequiredViewAsType(source, R.id.logo_tips_dialog_content, "field 'mContentLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoTipsDialog target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed while the dialog object lives on.
    target.mCancelIV = null;
    target.mLogoIV = null;
    target.mTitleTV = null;
    target.mSubtitleTV = null;
    target.mConfirmBtn = null;
    target.mContentLL = null;

    // Removing the listeners ends the references from the views back to the dialog.
    view2131755574.setOnClickListener(null);
    view2131755574 = null;
    view2131755579.setOnClickListener(null);
    view2131755579 = null;
  }
}
