/*
 * Fills IntegralExchangeLayout's annotated view fields from views found by id in a source view,
 * and wires the add, sub and confirm views to onAddClick, onSubClick and onFirmClick. Views that
 * are both a field and a click target are also kept here, so unbind can detach their listeners.
 * unbind nulls every bound field and these references, and may run only once.
 */
package com.elnolin.card.presentation.common.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class IntegralExchangeLayout_ViewBinding implements Unbinder {
    private IntegralExchangeLayout target;
    private View addClickView;
    private View subClickView;
    private View confirmClickView;

    @UiThread
    public IntegralExchangeLayout_ViewBinding(IntegralExchangeLayout target) {
        // Searches the layout itself for its child views.
        this(target, target);
    }

    @UiThread
    public IntegralExchangeLayout_ViewBinding(final IntegralExchangeLayout target, View source) {
        this.target = target;

        // Throws, naming the field, if the id is missing or the view has another type.
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.integral_exchange_header_layout, "field 'mHeaderView'", FrameLayout.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.integral_exchange_content_layout, "field 'mContentView'", FrameLayout.class);
        View view;
        // Looked up once and cast, so one view serves as both field and click target; the
        // description names both for the error message.
        view = Utils.findRequiredView(source, R.id.integral_exchange_add, "field 'mAddIV' and method 'onAddClick'");
        target.mAddIV = Utils.castView(view, R.id.integral_exchange_add, "field 'mAddIV'", ImageView.class);
        addClickView = view;
        // The debouncing listener ignores a click that follows too soon after one it already
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.integral_exchange_sub, "field 'mSubIV' and method 'onSubClick'");
        target.mSubIV = Utils.castView(view, R.id.integral_exchange_sub, "field 'mSubIV'", ImageView.class);
        subClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubClick();
            }
        });
        target.mNumTV = Utils.findRequiredViewAsType(source, R.id.integral_exchange_num_txt, "field 'mNumTV'", TextView.class);
        target.mOwnPointsTV = Utils.findRequiredViewAsType(source, R.id.integral_exchange_own_points_txt, "field 'mOwnPointsTV'", TextView.class);
        target.mCostPointsTV = Utils.findRequiredViewAsType(source, R.id.integral_exchange_cost_points_txt, "field 'mCostPointsTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.integral_exchange_confirm_btn, "field 'mConfirmTV' and method 'onFirmClick'");
        target.mConfirmTV = Utils.castView(view, R.id.integral_exchange_confirm_btn, "field 'mConfirmTV'", TextView.class);
        confirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFirmClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralExchangeLayout target = this.target;
        // A second call throws instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderView = null;
        target.mContentView = null;
        target.mAddIV = null;
        target.mSubIV = null;
        target.mNumTV = null;
        target.mOwnPointsTV = null;
        target.mCostPointsTV = null;
        target.mConfirmTV = null;

        // Removing the listeners drops the views' references back to the target held by the
        // anonymous classes.
        addClickView.setOnClickListener(null);
        addClickView = null;
        subClickView.setOnClickListener(null);
        subClickView = null;
        confirmClickView.setOnClickListener(null);
        confirmClickView = null;
    }
}
