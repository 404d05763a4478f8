/*
 * Attaches SharePopWindow's three click handlers to its layout. The constructor finds the two
 * share buttons and the background view, fails if any of them is missing, and gives each a
 * debouncing listener that forwards to the matching handler. No fields are assigned. unbind
 * detaches the listeners and may be called only once.
 */
package com.elnolin.card.presentation.shop.privilege.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class SharePopWindow_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which marks the bindings as cleared.
   */
  private SharePopWindow target;

  private View weChatShareView;

  private View wxCircleShareView;

  private View shareBgView;

  @UiThread
  public SharePopWindow_ViewBinding(final SharePopWindow target, View source) {
    this.target = target;

    View view;
    // The method name in the description appears in the error message if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.wechat_share_btn, "method 'OnWeChatAddClick'");
    weChatShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnWeChatAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.wxcircle_share_btn, "method 'OnWxCircleAddClick'");
    wxCircleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnWxCircleAddClick();
      }
    });
    // The background view closes the board through OnClose.
    view = Utils.findRequiredView(source, R.id.share_bg_view, "method 'OnClose'");
    shareBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePopWindow target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed because each one captures the target.
    weChatShareView.setOnClickListener(null);
    weChatShareView = null;
    wxCircleShareView.setOnClickListener(null);
    wxCircleShareView = null;
    shareBgView.setOnClickListener(null);
    shareBgView = null;
  }
}
