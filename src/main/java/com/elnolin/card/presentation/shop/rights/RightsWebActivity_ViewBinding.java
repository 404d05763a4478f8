/*
 * Binds the activity's WebView field to the view with id sponsor_webview, and clears that field
 * again on unbind().
 */
package com.elnolin.card.presentation.shop.rights;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class RightsWebActivity_ViewBinding implements Unbinder {
    private RightsWebActivity target;

    @UiThread
    public RightsWebActivity_ViewBinding(RightsWebActivity target) {
        // The one-argument form searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RightsWebActivity_ViewBinding(RightsWebActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view there is not a WebView.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.sponsor_webview, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RightsWebActivity target = this.target;
        // A second unbind() finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
