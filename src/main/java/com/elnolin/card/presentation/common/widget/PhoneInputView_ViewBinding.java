/*
 * Binds PhoneInputView's fields to views in its layout and routes three clicks to its handlers,
 * then undoes all of it in unbind. Each lookup throws with a message naming the field or method
 * when the id is missing, so the layout must hold every id used here. The clicked views are kept
 * in fields because unbind needs them to remove the listeners after it nulls the target's fields.
 */
package com.elnolin.card.presentation.common.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

/**
 * 手机号输入view Bind
 */

public class PhoneInputView_ViewBinding implements Unbinder {
    private PhoneInputView target;

    private View zoneTextView;
    private View mobileDelView;
    private View passwordDelView;

    @UiThread
    public PhoneInputView_ViewBinding(PhoneInputView target) {
        // Uses the target view itself as the root for the id lookups.
        this(target, target);
    }

    @UiThread
    public PhoneInputView_ViewBinding(final PhoneInputView target, View source) {
        this.target = target;

        target.mMobileEdit = Utils.findRequiredViewAsType(source, R.id.login_mobile_edit, "field 'mMobileEdit'", EditText.class);
        target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mPasswordEdit'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.login_zone_text, "field 'mZoneTv' and method 'zoneClick'");
        target.mZoneTv = Utils.castView(view, R.id.login_zone_text, "field 'mZoneTv'", TextView.class);
        zoneTextView = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
        // thread has run, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zoneClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_moblie_del_btn, "field 'mMobileDel' and method 'onMobileDelClick'");
        target.mMobileDel = view;
        mobileDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMobileDelClick();
            }
        });
        target.mPswContainer = Utils.findRequiredView(source, R.id.login_psw_container, "field 'mPswContainer'");
        target.mDividerView = Utils.findRequiredView(source, R.id.phone_input_divider, "field 'mDividerView'");
        // The password delete button has only a click binding and no field.
        view = Utils.findRequiredView(source, R.id.login_psw_del_btn, "method 'onPasswordDelClick'");
        passwordDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPasswordDelClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneInputView target = this.target;
        // A second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMobileEdit = null;
        target.mPasswordEdit = null;
        target.mZoneTv = null;
        target.mMobileDel = null;
        target.mPswContainer = null;
        target.mDividerView = null;

        zoneTextView.setOnClickListener(null);
        zoneTextView = null;
        mobileDelView.setOnClickListener(null);
        mobileDelView = null;
        passwordDelView.setOnClickListener(null);
        passwordDelView = null;
    }
}
