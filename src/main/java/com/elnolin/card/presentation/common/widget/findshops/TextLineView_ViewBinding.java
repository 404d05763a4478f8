/*
 * Assigns TextLineView's text field and line view from the ids under a source view, and clears
 * both on unbind. One unbind is allowed; a repeat throws because the target is already null.
 */
package com.elnolin.card.presentation.common.widget.findshops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class TextLineView_ViewBinding implements Unbinder {
    private TextLineView target;

    @UiThread
    public TextLineView_ViewBinding(TextLineView target) {
        this(target, target);
    }

    @UiThread
    public TextLineView_ViewBinding(TextLineView target, View source) {
        this.target = target;

        target.mTextTV = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'mTextTV'", TextView.class);
        // The line is held as a plain View, so only its presence is required and no class check is
        // made.
        target.mLine = Utils.findRequiredView(source, R.id.item_line, "field 'mLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TextLineView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes a second unbind fail the check above.
        this.target = null;

        target.mTextTV = null;
        target.mLine = null;
    }
}
