/*
 * Fills LastVisitShopEntryItem's three view fields from its inflated layout and nulls them on
 * unbind.
 */
package com.elnolin.card.presentation.home.focus.lastvisit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class LastVisitShopEntryItem_ViewBinding<T extends LastVisitShopEntryItem> implements Unbinder {

    protected T target;

    @UiThread
    public LastVisitShopEntryItem_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view has the wrong
        // type; the red dot is kept as a plain View.
        target.mRedIV = Utils.findRequiredView(source, R.id.red_iv, "field 'mRedIV'");
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'mTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so calling it twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Nulling the fields drops the entry item's references to its child views.
        target.mRedIV = null;
        target.mIcon = null;
        target.mTextView = null;

        this.target = null;
    }
}
