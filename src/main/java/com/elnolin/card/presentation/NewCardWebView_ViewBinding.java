/*
 * Binds NewCardWebView's WebView field from a view tree by the card_webview id, and clears that
 * field again on unbind.
 */
package com.elnolin.card.presentation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class NewCardWebView_ViewBinding implements Unbinder {
    private NewCardWebView target;

    @UiThread
    public NewCardWebView_ViewBinding(NewCardWebView target) {
        // Uses the window's decor view as the root, so the lookup searches the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewCardWebView_ViewBinding(NewCardWebView target, View source) {
        this.target = target;

        // Butterknife's findRequiredViewAsType throws if the id is missing or the view is not a
        // WebView, so a wrong layout fails here instead of later.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.card_webview, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCardWebView target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mWebView = null;
        }
    }
}
