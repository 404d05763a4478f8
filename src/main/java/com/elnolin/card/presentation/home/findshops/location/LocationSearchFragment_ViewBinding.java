/*
 * Binds LocationSearchFragment's RecyclerView field to search_recycler_view and clears it on
 * unbind. The lookup fails with the given description if the layout lacks that view, and a second
 * unbind throws because target is already null.
 */
package com.elnolin.card.presentation.home.findshops.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class LocationSearchFragment_ViewBinding implements Unbinder {
    private LocationSearchFragment target;

    @UiThread
    public LocationSearchFragment_ViewBinding(LocationSearchFragment target, View source) {
        this.target = target;

        target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recycler_view, "field 'mSearchRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LocationSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchRecyclerView = null;
    }
}
