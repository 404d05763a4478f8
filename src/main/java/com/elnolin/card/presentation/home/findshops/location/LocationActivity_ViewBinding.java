/*
 * Binds LocationActivity's search view, cancel text and city label by id, and routes clicks on the
 * last two to onCancelClick and selectCityClick. The clicked views are kept so that unbind can
 * detach their listeners. unbind clears every field and can succeed only once.
 */
package com.elnolin.card.presentation.home.findshops.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.findshops.SearchView;

public class LocationActivity_ViewBinding implements Unbinder {

    private LocationActivity target;
    private View cancelClickView;
    private View cityClickView;

    @UiThread
    public LocationActivity_ViewBinding(LocationActivity target) {
        // The window's decor view is the root of the activity's whole view tree, so every id in
        // the layout can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocationActivity_ViewBinding(final LocationActivity target, View source) {
        this.target = target;

        View view;
        // mSearchView gets no click listener here; its text changes go to the listener that
        // LocationActivity sets.
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.location_search_view, "field 'mSearchView'", SearchView.class);
        view = Utils.findRequiredView(source, R.id.location_cancel, "field 'mCancelTV' and method 'onCancelClick'");
        target.mCancelTV = Utils.castView(view, R.id.location_cancel, "field 'mCancelTV'", TextView.class);
        cancelClickView = view;
        // The listener is debounced, so rapid repeat taps are dropped before they reach
        // onCancelClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.address_setting_city, "field 'cityTv' and method 'selectCityClick'");
        target.cityTv = Utils.castView(view, R.id.address_setting_city, "field 'cityTv'", TextView.class);
        cityClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCityClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationActivity target = this.target;
        // Only the first unbind succeeds, because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchView = null;
        target.mCancelTV = null;
        target.cityTv = null;

        // Detaching the listeners keeps a retained view from calling into the activity after
        // unbinding.
        cancelClickView.setOnClickListener(null);
        cancelClickView = null;
        cityClickView.setOnClickListener(null);
        cityClickView = null;
    }
}
