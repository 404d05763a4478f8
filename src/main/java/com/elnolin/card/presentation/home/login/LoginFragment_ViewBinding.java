/*
 * Connects a LoginFragment to its inflated layout. The constructor finds the phone input field and
 * five clickable views, keeps each one, and attaches debounced click listeners that call the
 * matching fragment handler. unbind undoes this exactly once, clearing the fragment's field and
 * every listener so the views stop referring to the fragment. All six views must be in the layout,
 * because the required-view lookups raise an error when one is missing.
 */
package com.elnolin.card.presentation.home.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.PhoneInputView;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that is how a second unbind call is detected.
     */
    private LoginFragment target;

    /**
     * Each clickable view is kept so that unbind can remove its listener later.
     */
    private View phoneLoginButton;
    private View registerView;
    private View forgetPasswordView;
    private View weChatLoginButton;
    private View aliLoginButton;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        // One local is reused for every lookup. The string argument names the field or method to
        // report if the view is missing.
        View view;
        target.mPhoneInputView = Utils.findRequiredViewAsType(source, R.id.phone_input_view, "field 'mPhoneInputView'", PhoneInputView.class);
        view = Utils.findRequiredView(source, R.id.phone_login_btn, "method 'onPhoneLoginClick'");
        phoneLoginButton = view;
        // DebouncingOnClickListener ignores a tap that closely follows an accepted click, so a
        // quick double tap does not start two logins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhoneLoginClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.register_tv, "method 'onRegisterClick'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegisterClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_password_tv, "method 'onForgetPasswordClick'");
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgetPasswordClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat_login_btn, "method 'onWeChatLoginClick'");
        weChatLoginButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWeChatLoginClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ali_login_btn, "method 'onAliLoginClick'");
        aliLoginButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAliLoginClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFragment target = this.target;
        // A second call throws instead of running again, because the first call already set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneInputView = null;

        // Listeners are removed before the references are dropped, so views that outlive this
        // binding no longer call into the fragment.
        phoneLoginButton.setOnClickListener(null);
        phoneLoginButton = null;
        registerView.setOnClickListener(null);
        registerView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        weChatLoginButton.setOnClickListener(null);
        weChatLoginButton = null;
        aliLoginButton.setOnClickListener(null);
        aliLoginButton = null;
    }
}
