/*
 * Connects the label's two TextView fields to the child views with matching ids, and can
 * disconnect them again. The one-argument constructor searches inside the target itself.
 * findRequiredViewAsType throws, naming the field, if an id is missing or the view is not a
 * TextView.
 */
package com.elnolin.card.presentation.common.widget.findshops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

/**
 * 描述：活动标签
 */

public class ActivityLabelView_ViewBinding implements Unbinder {
    private ActivityLabelView target;

    @UiThread
    public ActivityLabelView_ViewBinding(ActivityLabelView target) {
        this(target, target);
    }

    @UiThread
    public ActivityLabelView_ViewBinding(ActivityLabelView target, View source) {
        this.target = target;

        target.mTypeTV = Utils.findRequiredViewAsType(source, R.id.activity_type_text, "field 'mTypeTV'", TextView.class);
        target.mContentTV = Utils.findRequiredViewAsType(source, R.id.activity_content_text, "field 'mContentTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityLabelView target = this.target;
        // unbind works once only; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTypeTV = null;
        target.mContentTV = null;

    }
}
