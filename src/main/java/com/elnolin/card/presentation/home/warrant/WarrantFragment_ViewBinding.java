/*
 * Connects WarrantFragment's two row fields and three click handlers to the inflated view tree,
 * and undoes this in unbind. The constructor runs on the UI thread after inflation. unbind clears
 * the fragment's fields and every listener the constructor set, and it may run only once.
 */
package com.elnolin.card.presentation.home.warrant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class WarrantFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value afterwards marks the binding as cleared.
     */
    private WarrantFragment target;

    /**
     * Keeps its own references to the clicked views because the skip view has no field on the
     * fragment, and every listener must be removed on unbind.
     */
    private View weChatWarrantView;
    private View aliPayWarrantView;
    private View skipView;

    @UiThread
    public WarrantFragment_ViewBinding(final WarrantFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, if the layout
        // lacks the id.
        view = Utils.findRequiredView(source, R.id.wechat_warrant, "field 'mWeChatWarrant' and method 'onWeChatWarrantClick'");
        target.mWeChatWarrant = view;
        weChatWarrantView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself
        // on the main thread, so a fast double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWeChatWarrantClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.alipay_warrant, "field 'mAliPayWarrant' and method 'onAliPayWarrantClick'");
        target.mAliPayWarrant = view;
        aliPayWarrantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAliPayWarrantClick();
            }
        });
        // The skip button binds only a click handler; the fragment keeps no field for it.
        view = Utils.findRequiredView(source, R.id.skip, "method 'onLaterRemindClick'");
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLaterRemindClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WarrantFragment target = this.target;
        // A second call to unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWeChatWarrant = null;
        target.mAliPayWarrant = null;

        weChatWarrantView.setOnClickListener(null);
        weChatWarrantView = null;
        aliPayWarrantView.setOnClickListener(null);
        aliPayWarrantView = null;
        skipView.setOnClickListener(null);
        skipView = null;
    }
}
