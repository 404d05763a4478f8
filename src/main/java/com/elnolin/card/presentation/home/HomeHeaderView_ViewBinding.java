/*
 * Connects HomeHeaderView's fields to the children of its own layout and sends debounced back-area
 * clicks to backClick; unbind clears those fields and the listener. The single-argument
 * constructor uses the header itself as the source, because the header inflates its layout into
 * itself.
 */
package com.elnolin.card.presentation.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;

public class HomeHeaderView_ViewBinding implements Unbinder {
    private HomeHeaderView target;

    private View Onclo;

    @UiThread
    public HomeHeaderView_ViewBinding(HomeHeaderView target) {
        this(target, target);
    }

    @UiThread
    public HomeHeaderView_ViewBinding(final HomeHeaderView target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the backContainer field and the click binding, and Onclo keeps
        // the view for unbind.
        view = Utils.findRequiredView(source, R.id.header_view_back, "field 'backContainer' and method 'backClick'");
        target.backContainer = view;
        Onclo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
        target.shopInfoLogoIv = Utils.findRequiredViewAsType(source, R.id.shop_avatar, "field 'shopInfoLogoIv'", SimpleDraweeView.class);
        target.shopNameText = Utils.findRequiredViewAsType(source, R.id.shop_name_text, "field 'shopNameText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeHeaderView target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backContainer = null;
        target.shopInfoLogoIv = null;
        target.shopNameText = null;

        Onclo.setOnClickListener(null);
        Onclo = null;
    }
}
