/*
 * Fills in the item's text and icon fields by looking up their ids under a source view, and sets
 * those fields back to null on unbind.
 */
package com.elnolin.card.presentation.home.compments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class HomeBottomNavigatorItem_ViewBinding implements Unbinder {
    private HomeBottomNavigatorItem target;

    @UiThread
    public HomeBottomNavigatorItem_ViewBinding(HomeBottomNavigatorItem target) {
        // Passing the item as its own source means both views are looked up inside the layout the
        // item inflated into itself.
        this(target, target);
    }

    @UiThread
    public HomeBottomNavigatorItem_ViewBinding(HomeBottomNavigatorItem target, View source) {
        this.target = target;

        // The quoted field name goes into the exception raised when the id is absent or the view
        // has the wrong type, so a layout mismatch fails at bind time.
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'mTextView'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'mIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeBottomNavigatorItem target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTextView = null;
        target.mIcon = null;

        this.target = null;
    }
}
