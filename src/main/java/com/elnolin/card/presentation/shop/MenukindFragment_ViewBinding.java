/*
 * Sets MenukindFragment's kind list field from the given root view, and throws if the id is
 * missing or its view is not a SuperListview. unbind nulls the field after clearing its own target
 * reference, so a second unbind throws IllegalStateException.
 */
package com.elnolin.card.presentation.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.recyclerview.superlistview.SuperListview;

public class MenukindFragment_ViewBinding implements Unbinder {
    private MenukindFragment target;

    @UiThread
    public MenukindFragment_ViewBinding(MenukindFragment target, View source) {
        this.target = target;

        target.mKindList = Utils.findRequiredViewAsType(source, R.id.menu_kind_list, "field 'mKindList'", SuperListview.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MenukindFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mKindList = null;
    }
}
