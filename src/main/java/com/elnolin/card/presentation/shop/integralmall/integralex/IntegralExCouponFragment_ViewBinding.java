/*
 * Binds the fragment's three layout fields to views found by id under the given root, and clears
 * them again on unbind. Utils.findRequiredViewAsType fails when a required view is missing or has
 * another type, and the description string names the field in that error.
 */
package com.elnolin.card.presentation.shop.integralmall.integralex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.IntegralExchangeLayout;

public class IntegralExCouponFragment_ViewBinding implements Unbinder {
    private IntegralExCouponFragment target;

    @UiThread
    public IntegralExCouponFragment_ViewBinding(IntegralExCouponFragment target, View source) {
        this.target = target;

        target.mContainer = Utils.findRequiredViewAsType(source, R.id.integral_exchange_container, "field 'mContainer'", IntegralExchangeLayout.class);
        target.mNetworkErrorStub = Utils.findRequiredViewAsType(source, R.id.integral_exchange_network_error_container, "field 'mNetworkErrorStub'", ViewStub.class);
        target.mErrorStub = Utils.findRequiredViewAsType(source, R.id.integral_exchange_error_container, "field 'mErrorStub'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralExCouponFragment target = this.target;
        // A second unbind() throws because the first call cleared target; nulling the fields lets
        // the fragment drop its view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mNetworkErrorStub = null;
        target.mErrorStub = null;
    }
}
