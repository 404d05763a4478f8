/*
 * Wires a TransferPopWindow to the views inside a source view. The constructor stores the QR code
 * ImageView in the target's field and attaches debounced click listeners to the WeChat, Moments
 * and cancel buttons, each calling the matching handler on the target. unbind reverses every step
 * and may be called only once.
 */
package com.elnolin.card.presentation.shop.privilege.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class TransferPopWindow_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private TransferPopWindow target;

  /**
   * The buttons are kept only so unbind can detach their listeners.
   */
  private View wechatShareBtn;
  private View wxcircleShareBtn;
  private View cancelBtn;

  @UiThread
  public TransferPopWindow_ViewBinding(final TransferPopWindow target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an ImageView; the quoted text names the field
    // in that error.
    target.transferQrCodeIv = Utils.findRequiredViewAsType(source, R.id.transfer_qrCode, "field 'transferQrCodeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wechat_share_btn, "method 'onWechatClick'");
    wechatShareBtn = view;
    // The debouncing listener collapses rapid repeated taps into one call on the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWechatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.wxcircle_share_btn, "method 'onWxcircleClick'");
    wxcircleShareBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWxcircleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClose'");
    cancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferPopWindow target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transferQrCodeIv = null;

    // Removing the listeners drops the anonymous classes that still reference the target, so the
    // buttons no longer keep it alive.
    wechatShareBtn.setOnClickListener(null);
    wechatShareBtn = null;
    wxcircleShareBtn.setOnClickListener(null);
    wxcircleShareBtn = null;
    cancelBtn.setOnClickListener(null);
    cancelBtn = null;
  }
}
