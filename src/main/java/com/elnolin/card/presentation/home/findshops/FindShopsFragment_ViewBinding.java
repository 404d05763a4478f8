/*
 * Wires FindShopsFragment to its layout: it fills mSearchView and mLocationIV by id and routes
 * clicks on them to onSearchBarClick and onLocationClick. Both clicked views are kept so that
 * unbind can remove their listeners and release every reference. unbind can succeed only once.
 */
package com.elnolin.card.presentation.home.findshops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.findshops.SearchView;

public class FindShopsFragment_ViewBinding implements Unbinder {

    private FindShopsFragment target;
    private View searchBarView;
    private View locationIconView;

    @UiThread
    public FindShopsFragment_ViewBinding(final FindShopsFragment target, View source) {
        this.target = target;

        View view;
        // The view is found once, then cast for the field and given the click listener. A missing
        // id or a wrong type therefore fails during binding.
        view = Utils.findRequiredView(source, R.id.header_search_view, "field 'mSearchView' and method 'onSearchBarClick'");
        target.mSearchView = Utils.castView(view, R.id.header_search_view, "field 'mSearchView'", SearchView.class);
        searchBarView = view;
        // The debouncing listener drops rapid repeat taps before they reach onSearchBarClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchBarClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.home_header_location, "field 'mLocationIV' and method 'onLocationClick'");
        target.mLocationIV = Utils.castView(view, R.id.home_header_location, "field 'mLocationIV'", ImageView.class);
        locationIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLocationClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindShopsFragment target = this.target;
        // Only the first unbind succeeds, because target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchView = null;
        target.mLocationIV = null;

        // Removing the listeners stops a retained view from calling back into the fragment after
        // unbinding.
        searchBarView.setOnClickListener(null);
        searchBarView = null;
        locationIconView.setOnClickListener(null);
        locationIconView = null;
    }
}
