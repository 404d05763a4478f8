/*
 * Connects AdFireMemberActivity's two click handlers to the views in its layout and disconnects
 * them again. The constructor finds each view and sets a listener that forwards to the activity.
 * unbind drops the listeners and references and may run only once.
 */
package com.elnolin.card.presentation.home.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class AdFireMemberActivity_ViewBinding<T extends AdFireMemberActivity> implements Unbinder {

    protected T target;

    /**
     * Views are held here so unbind can remove their listeners.
     */
    private View adButton;

    private View closeButton;

    @UiThread
    public AdFireMemberActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException, naming the method in the message, if the
        // layout lacks this id.
        adButton = Utils.findRequiredView(source, R.id.ad_btn, "method 'onClickBtn'");
        // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick.
        adButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickBtn();
            }
        });
        closeButton = Utils.findRequiredView(source, R.id.close_btn, "method 'onClickClose'");
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        adButton.setOnClickListener(null);
        adButton = null;
        closeButton.setOnClickListener(null);
        closeButton = null;

        this.target = null;
    }
}
