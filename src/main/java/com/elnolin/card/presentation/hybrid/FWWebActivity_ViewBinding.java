/*
 * Binds FWWebActivity's web view container from the layout and clears it on unbind. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType throws if the
 * id is missing or the view is not a FrameLayout, and a second unbind throws
 * IllegalStateException.
 */
package com.elnolin.card.presentation.hybrid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class FWWebActivity_ViewBinding implements Unbinder {
    private FWWebActivity target;

    @UiThread
    public FWWebActivity_ViewBinding(FWWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FWWebActivity_ViewBinding(FWWebActivity target, View source) {
        this.target = target;

        target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.webview_container, "field 'mWebViewContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FWWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebViewContainer = null;
    }
}
