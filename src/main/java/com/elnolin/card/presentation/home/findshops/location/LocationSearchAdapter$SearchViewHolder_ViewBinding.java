/*
 * Binds the two text views of a search-result row to LocationSearchAdapter.SearchViewHolder and
 * clears them on unbind. A lookup fails with the given description if the row layout lacks either
 * view, and a second unbind throws because target is already null.
 */
package com.elnolin.card.presentation.home.findshops.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class LocationSearchAdapter$SearchViewHolder_ViewBinding implements Unbinder {
    private LocationSearchAdapter.SearchViewHolder target;

    @UiThread
    public LocationSearchAdapter$SearchViewHolder_ViewBinding(LocationSearchAdapter.SearchViewHolder target, View source) {
        this.target = target;

        target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.address_title_tv, "field 'mTitleTV'", TextView.class);
        target.mSubTitleTV = Utils.findRequiredViewAsType(source, R.id.address_detail_tv, "field 'mSubTitleTV'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LocationSearchAdapter.SearchViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the holder with no view references.
        target.mTitleTV = null;
        target.mSubTitleTV = null;
    }
}
