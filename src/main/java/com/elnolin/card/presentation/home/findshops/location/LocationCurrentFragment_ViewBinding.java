/*
 * Links LocationCurrentFragment's annotated fields and click handlers to views in its layout, and
 * undoes that link on unbind. The constructor looks up each required view by id, casts it where a
 * typed field is needed, and wires three debounced click listeners to onCurrentLocationClick,
 * onAddressManagerClick and onUpdateLocationClick. The clickable views are also kept here so
 * unbind can detach their listeners after the fragment's fields are cleared.
 */
package com.elnolin.card.presentation.home.findshops.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class LocationCurrentFragment_ViewBinding implements Unbinder {
    private LocationCurrentFragment target;

    /**
     * These three references let unbind remove click listeners after the fragment's own fields are
     * nulled.
     */
    private View viewCurrentLocation;
    private View viewAddressManager;
    /**
     * update_location_container has no field on the fragment, so this reference is unbind's only
     * handle on it.
     */
    private View viewUpdateLocation;

    @UiThread
    public LocationCurrentFragment_ViewBinding(final LocationCurrentFragment target, View source) {
        this.target = target;

        View view;
        target.mUpdateLocationTV = Utils.findRequiredViewAsType(source, R.id.update_location_text, "field 'mUpdateLocationTV'", TextView.class);
        target.mUpdateLocationIv = Utils.findRequiredView(source, R.id.update_location_iv, "field 'mUpdateLocationIv'");
        // If the id is absent, findRequiredView fails with this description, naming both the field
        // and the method that needed the view.
        view = Utils.findRequiredView(source, R.id.current_location_text, "field 'mCurrentLocationTV' and method 'onCurrentLocationClick'");
        target.mCurrentLocationTV = Utils.castView(view, R.id.current_location_text, "field 'mCurrentLocationTV'", TextView.class);
        viewCurrentLocation = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap
        // reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCurrentLocationClick();
            }
        });
        target.mCommonLocationContainer = Utils.findRequiredViewAsType(source, R.id.common_location_container, "field 'mCommonLocationContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.address_manager_text, "field 'addressManagerView' and method 'onAddressManagerClick'");
        target.addressManagerView = view;
        viewAddressManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddressManagerClick();
            }
        });
        target.mCommonLocationLayout = Utils.findRequiredView(source, R.id.common_location_layout, "field 'mCommonLocationLayout'");
        view = Utils.findRequiredView(source, R.id.update_location_container, "method 'onUpdateLocationClick'");
        viewUpdateLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUpdateLocationClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LocationCurrentFragment target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are nulled so it holds no views after unbind.
        target.mUpdateLocationTV = null;
        target.mUpdateLocationIv = null;
        target.mCurrentLocationTV = null;
        target.mCommonLocationContainer = null;
        target.addressManagerView = null;
        target.mCommonLocationLayout = null;

        // Removing the listeners stops the views from reaching the fragment through their click
        // callbacks.
        viewCurrentLocation.setOnClickListener(null);
        viewCurrentLocation = null;
        viewAddressManager.setOnClickListener(null);
        viewAddressManager = null;
        viewUpdateLocation.setOnClickListener(null);
        viewUpdateLocation = null;
    }
}
