/*
 * Connects AdvertisingDialog to its inflated layout, and unbind reverses the connection. The
 * constructor finds each required view under source, stores it in the matching field and routes
 * the close button to close(). A missing view or one of the wrong type makes the lookup throw,
 * with the field or method named in the message.
 */
package com.elnolin.card.presentation.common.widget.dialog.advertising;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;

public class AdvertisingDialog_ViewBinding implements Unbinder {
  private AdvertisingDialog target;

  private View closeButtonView;

  @UiThread
  public AdvertisingDialog_ViewBinding(final AdvertisingDialog target, View source) {
    this.target = target;

    target.mContentView = 
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.advertising_dialog_content, "field 'mContentView'", RelativeLayout.class);
    target.mRecyclerView = 
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mAdvertisingBg = 
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.advertising_dialog_bg, "field 'mAdvertisingBg'", SimpleDraweeView.class);
    target.mEntityLogo = 
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.entity_logo, "field 'mEntityLogo'", SimpleDraweeView.class);
    target.mEntityNameTV = 
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_entity_name, "field 'mEntityNameTV'", TextView.class);
    closeButtonView = butterknife.internal.Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    // The debouncing listener drops repeated taps that come before the previous click has been
    // handled, so one burst of taps calls close() only once.
    closeButtonView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisingDialog target = this.target;
    // A second call to unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mRecyclerView = null;
    target.mAdvertisingBg = null;
    target.mEntityLogo = null;
    target.mEntityNameTV = null;

    // Removing the listener drops its reference to the dialog.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
