/*
 * Binds MarkerActivity's annotated views and click handlers. The constructor looks up each
 * required view by id, casts it and stores it in the activity's field. It also attaches debouncing
 * click listeners that call startLocation, chooseMap and onBackClick. unbind reverses this once,
 * nulling the fields and detaching the listeners from the three clickable views it kept.
 */
package com.elnolin.card.presentation.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class MarkerActivity_ViewBinding implements Unbinder {
    private MarkerActivity target;

    @UiThread
    public MarkerActivity_ViewBinding(MarkerActivity target) {
        // Uses the window's decor view as the lookup root, so the layout must already be inflated;
        // findRequired lookups throw when an id is absent.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarkerActivity_ViewBinding(final MarkerActivity target, View source) {
        this.target = target;

        target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.address_title, "field 'mTitleTV'", TextView.class);
        target.mAddressTV = Utils.findRequiredViewAsType(source, R.id.address_detail_tv, "field 'mAddressTV'", TextView.class);
        target.mBottomAddress = Utils.findRequiredViewAsType(source, R.id.bottom_address, "field 'mBottomAddress'", RelativeLayout.class);
        // location_iv is looked up once and serves as both the field's view and the click source.
        View view = Utils.findRequiredView(source, R.id.location_iv, "field 'mLocationIV' and method 'startLocation'");
        target.mLocationIV = Utils.castView(view, R.id.location_iv, "field 'mLocationIV'", ImageView.class);
        // Kept so that unbind can detach this listener later.
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startLocation();
            }
        });
        view = Utils.findRequiredView(source, R.id.navi_icon, "method 'chooseMap'");
        navView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseMap();
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MarkerActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleTV = null;
        target.mAddressTV = null;
        target.mBottomAddress = null;
        target.mLocationIV = null;
        // Removing the listeners stops clicks from reaching an activity whose view fields are now
        // null.
        locationView.setOnClickListener(null);
        locationView = null;
        navView.setOnClickListener(null);
        navView = null;
        backView.setOnClickListener(null);
        backView = null;
    }

    private View locationView;
    private View navView;
    private View backView;
}
