/*
 * Attaches ShareTransferPopWindow's click handlers to four views. The transfer and share buttons
 * forward to their own handlers, and the close button and background both forward to OnCloseClick.
 * Each view is required and wrapped in a debouncing listener. unbind detaches all four listeners
 * and may be called only once.
 */
package com.elnolin.card.presentation.shop.privilege.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class ShareTransferPopWindow_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which marks the bindings as cleared.
   */
  private ShareTransferPopWindow target;

  private View transferBtnView;

  private View shareBtnView;

  private View closeBtnView;

  private View shareBgView;

  @UiThread
  public ShareTransferPopWindow_ViewBinding(final ShareTransferPopWindow target, View source) {
    this.target = target;

    View view;
    // Fails with the method name in the message if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.transfer_btn, "method 'OnTransferBtnClick'");
    transferBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnTransferBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'OnShareBtnClick'");
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnShareBtnClick();
      }
    });
    // The close button and the background are kept separately even though they call the same
    // handler, so that both listeners can be removed.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'OnCloseClick'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnCloseClick();
      }
    });
    // The second view bound to OnCloseClick.
    view = Utils.findRequiredView(source, R.id.share_bg_view, "method 'OnCloseClick'");
    shareBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareTransferPopWindow target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed because each one captures the target.
    transferBtnView.setOnClickListener(null);
    transferBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    shareBgView.setOnClickListener(null);
    shareBgView = null;
  }
}
