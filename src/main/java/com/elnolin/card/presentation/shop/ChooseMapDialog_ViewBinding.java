/*
 * Connects the dialog's layout views to its fields and click handlers, and undoes this on unbind.
 * The constructor finds each required view in source, stores it in the dialog's field and in a
 * private copy here, and attaches a debouncing listener that calls the matching handler. unbind
 * clears the dialog's fields and uses the private copies to remove the listeners. Each instance is
 * meant to be unbound once.
 */
package com.elnolin.card.presentation.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class ChooseMapDialog_ViewBinding implements Unbinder {
    private ChooseMapDialog target;

    @UiThread
    public ChooseMapDialog_ViewBinding(final ChooseMapDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from source; the description string is used in that error
        // message.
        view = Utils.findRequiredView(source, R.id.tencent_view, "field 'mTencentView' and method 'onClickTencent'");
        target.mTencentView = view;
        tencentView = view;
        // A debouncing listener ignores a click that arrives before clicks are re-enabled on the
        // main thread, so a double tap does not launch two intents.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTencent();
            }
        });
        view = Utils.findRequiredView(source, R.id.amap_view, "field 'mAmapView' and method 'onClickAmap'");
        target.mAmapView = view;
        amapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAmap();
            }
        });
        view = Utils.findRequiredView(source, R.id.baidu_view, "field 'mBaiduView' and method 'onClickBaidu'");
        target.mBaiduView = view;
        baiduView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBaidu();
            }
        });
        view = Utils.findRequiredView(source, R.id.google_view, "field 'mGoogleView' and method 'onClickGoogle'");
        target.mGoogleView = view;
        googleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGoogle();
            }
        });
        // The cancel view has no field on the dialog and is kept only in cancelView, for removing
        // its listener later.
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onClickCancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseMapDialog target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTencentView = null;
        target.mAmapView = null;
        target.mBaiduView = null;
        target.mGoogleView = null;

        // The private copies are used here because the dialog's fields are already null and the
        // cancel view was never stored on the dialog.
        tencentView.setOnClickListener(null);
        tencentView = null;
        amapView.setOnClickListener(null);
        amapView = null;
        baiduView.setOnClickListener(null);
        baiduView = null;
        googleView.setOnClickListener(null);
        googleView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }

    /**
     * Set in the constructor and cleared in unbind.
     */
    private View tencentView;
    private View amapView;
    private View baiduView;
    private View googleView;
    private View cancelView;
}
