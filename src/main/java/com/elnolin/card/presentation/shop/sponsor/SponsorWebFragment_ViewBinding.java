/*
 * Binds the fragment's webView field to the sponsor_webview view when it is created and clears it
 * in unbind. target is nulled after the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.elnolin.card.presentation.shop.sponsor;

import com.elnolin.card.R;

public class SponsorWebFragment_ViewBinding<T extends SponsorWebFragment> implements butterknife.Unbinder {
  protected T target;

  @android.support.annotation.UiThread
  public SponsorWebFragment_ViewBinding(T target, android.view.View source) {
    this.target = target;

    target.webView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sponsor_webview, "field 'webView'",
        android.webkit.WebView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.webView = null;

    this.target = null;
  }
}
