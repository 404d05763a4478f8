/*
 * Binds HomeBusinessCardDialog's card view field from the inflated view and clears it on unbind.
 */
package com.elnolin.card.presentation.home.focus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.card.BusinessCardView;

public class HomeBusinessCardDialog_ViewBinding<T extends HomeBusinessCardDialog> implements Unbinder {

    protected T target;

    @UiThread
    public HomeBusinessCardDialog_ViewBinding(T target, View source) {
        this.target = target;

        // Throws IllegalStateException if the id is missing or the view is not a BusinessCardView.
        target.mBusinessCardView = Utils.findRequiredViewAsType(source, R.id.business_card, "field 'mBusinessCardView'", BusinessCardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mBusinessCardView = null;

        this.target = null;
    }
}
