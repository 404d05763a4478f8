/*
 * Connects a BindingCardFragment to its layout. The constructor looks up each view by id and
 * assigns it to the fragment's field. For the code label, zone text and submit button, it also
 * attaches click listeners that call the fragment's handlers. unbind undoes this by nulling the
 * fields and detaching the listeners, and it may run only once per binding.
 */
package com.elnolin.card.presentation.user.card.bindingbusiness;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class BindingCardFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks bindings already cleared.
     */
    private BindingCardFragment mTarget;

    /**
     * Kept so that unbind can detach the click listeners set on these views.
     */
    private View mVerifyTimeView;
    private View mZoneView;
    private View mSubmitView;

    @UiThread
    public BindingCardFragment_ViewBinding(final BindingCardFragment target, View source) {
        mTarget = target;

        // A missing view or a wrong type fails here with an exception whose message includes the
        // quoted field and method names.
        target.mBindingName = Utils.findRequiredViewAsType(source, R.id.binding_business_card_name, "field 'mBindingName'", EditText.class);
        target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.binding_business_card_verify, "field 'mVerifyCode'", EditText.class);
        mVerifyTimeView = Utils.findRequiredView(source, R.id.binding_business_card_code, "field 'mVerifyTime' and method 'onGetVerifyCode'");
        target.mVerifyTime = Utils.castView(mVerifyTimeView, R.id.binding_business_card_code, "field 'mVerifyTime'", TextView.class);
        // DebouncingOnClickListener swallows rapid repeat clicks, so a fast double tap does not
        // call onGetVerifyCode twice.
        mVerifyTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onGetVerifyCode();
            }
        });
        mZoneView = Utils.findRequiredView(source, R.id.binding_zone_text, "field 'mZoneTv' and method 'zoneClick'");
        target.mZoneTv = Utils.castView(mZoneView, R.id.binding_zone_text, "field 'mZoneTv'", TextView.class);
        mZoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.zoneClick();
            }
        });
        target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.binding_mobile_edit, "field 'mPhoneNum'", EditText.class);
        mSubmitView = Utils.findRequiredView(source, R.id.binding_submit, "field 'mSubmit' and method 'onSubmit'");
        target.mSubmit = Utils.castView(mSubmitView, R.id.binding_submit, "field 'mSubmit'", Button.class);
        mSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSubmit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindingCardFragment target = mTarget;
        // Clearing mTarget first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;

        target.mBindingName = null;
        target.mVerifyCode = null;
        target.mVerifyTime = null;
        target.mZoneTv = null;
        target.mPhoneNum = null;
        target.mSubmit = null;

        // Detaching the listeners drops the views' references to the fragment, so the fragment can
        // be collected after unbinding.
        mVerifyTimeView.setOnClickListener(null);
        mVerifyTimeView = null;
        mZoneView.setOnClickListener(null);
        mZoneView = null;
        mSubmitView.setOnClickListener(null);
        mSubmitView = null;
    }
}
