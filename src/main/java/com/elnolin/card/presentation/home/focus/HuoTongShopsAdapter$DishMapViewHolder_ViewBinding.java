/*
 * Connects the dish map view holder's list field to its view in the item layout and clears it
 * again on unbind; the binding holds the holder only until unbind, and a second unbind throws
 * IllegalStateException.
 */
package com.elnolin.card.presentation.home.focus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class HuoTongShopsAdapter$DishMapViewHolder_ViewBinding implements Unbinder {
    private HuoTongShopsAdapter.DishMapViewHolder target;

    @UiThread
    public HuoTongShopsAdapter$DishMapViewHolder_ViewBinding(HuoTongShopsAdapter.DishMapViewHolder target, View source) {
        this.target = target;
        // Throws if the layout has no view with this id or the view is not a RecyclerView.
        target.mDishMapList = Utils.findRequiredViewAsType(source, R.id.dish_map_list, "field 'mDishMapList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HuoTongShopsAdapter.DishMapViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDishMapList = null;
    }
}
