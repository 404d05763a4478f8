/*
 * Assigns TagTextView's two text fields from the views with matching ids under a source view,
 * checking that each exists and is a TextView. unbind nulls both fields. A second unbind throws,
 * because the stored target is cleared the first time.
 */
package com.elnolin.card.presentation.common.widget.findshops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class TagTextView_ViewBinding implements Unbinder {
    private TagTextView target;

    @UiThread
    public TagTextView_ViewBinding(TagTextView target) {
        // The view is its own source for the id lookups.
        this(target, target);
    }

    @UiThread
    public TagTextView_ViewBinding(TagTextView target, View source) {
        this.target = target;

        target.mTagTV = Utils.findRequiredViewAsType(source, R.id.tag_text, "field 'mTagTV'", TextView.class);
        target.mTagExtendTV = Utils.findRequiredViewAsType(source, R.id.tag_extend_text, "field 'mTagExtendTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TagTextView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes a repeated unbind fail the null check.
        this.target = null;

        target.mTagTV = null;
        target.mTagExtendTV = null;
    }
}
