/*
 * Binds the fragment's exchange container and its two error ViewStubs from the root view, and
 * releases them on unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails if
 * the id is absent or the view has another type. unbind clears the target reference before nulling
 * the fields, so a second unbind throws IllegalStateException.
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

public class IntegralExCardFragment_ViewBinding implements Unbinder {
	private IntegralExCardFragment target;

	@UiThread
	public IntegralExCardFragment_ViewBinding(IntegralExCardFragment target, View source) {
		this.target = target;

		target.mContainer = Utils.findRequiredViewAsType(source, R.id.integral_exchange_container, "field 'mContainer'", IntegralExchangeLayout.class);
		target.mNetworkErrorStub = Utils.findRequiredViewAsType(source, R.id.integral_exchange_network_error_container, "field 'mNetworkErrorStub'", ViewStub.class);
		target.mErrorStub = Utils.findRequiredViewAsType(source, R.id.integral_exchange_error_container, "field 'mErrorStub'", ViewStub.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		IntegralExCardFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mContainer = null;
		target.mNetworkErrorStub = null;
		target.mErrorStub = null;
	}
}
