/*
 * Fills MenuLogoDialog's view fields from views found by id under the given root, and clears them
 * again on unbind. findRequiredViewAsType throws if an id is missing or its view has another
 * class, so a layout change that drops one of these ids fails at bind time.
 */
package com.elnolin.card.presentation.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class MenuLogoDialog_ViewBinding implements Unbinder {
    private MenuLogoDialog target;

    @UiThread
    public MenuLogoDialog_ViewBinding(MenuLogoDialog target, View source) {
        this.target = target;

        target.mContent = Utils.findRequiredViewAsType(source, R.id.menu_logo_dialog_content, "field 'mContent'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.menu_logo_dialog_title, "field 'mTitle'", TextView.class);
        target.mInput = Utils.findRequiredViewAsType(source, R.id.menu_logo_dialog_input, "field 'mInput'", EditText.class);
        target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.menu_logo_cancle_btn, "field 'mCancelBtn'", Button.class);
        target.mOkBtn = Utils.findRequiredViewAsType(source, R.id.menu_logo_ok_btn, "field 'mOkBtn'", Button.class);
        // The divider is fetched as a plain View, so any view class is accepted for that id.
        target.mDivider = Utils.findRequiredView(source, R.id.menu_logo_divider, "field 'mDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuLogoDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind finds null and throws
        // instead of running twice.
        this.target = null;

        target.mContent = null;
        target.mTitle = null;
        target.mInput = null;
        target.mCancelBtn = null;
        target.mOkBtn = null;
        target.mDivider = null;
    }
}
