/*
 * Fills the title and list fields of HorizontalShopsView from its own view tree by id, and nulls
 * them on unbind.
 */
package com.elnolin.card.presentation.common.widget.horizontalshops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class HorizontalShopsView_ViewBinding implements Unbinder {
    private HorizontalShopsView target;

    @UiThread
    public HorizontalShopsView_ViewBinding(HorizontalShopsView target) {
        // The one-argument form searches the target view itself for the child views.
        this(target, target);
    }

    @UiThread
    public HorizontalShopsView_ViewBinding(HorizontalShopsView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the expected
        // type, naming the field in the message.
        target.mHorizontalShopsTitle = Utils.findRequiredViewAsType(source, R.id.horizontal_shops_title, "field 'mHorizontalShopsTitle'", TextView.class);
        target.mHorizontalShopsList = Utils.findRequiredViewAsType(source, R.id.horizontal_shops_list, "field 'mHorizontalShopsList'", RecyclerView.class);
    }

    @Override
    @CallSuper public void unbind() {
        HorizontalShopsView target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHorizontalShopsTitle = null;
        target.mHorizontalShopsList = null;
    }
}
