/*
 * Connects BusinessCardView's annotated fields to the views under a root and clears them again.
 * The constructor looks up each field's view by id and type, failing when one is missing or has
 * the wrong class. unbind nulls those fields and may run only once per binding.
 */
package com.elnolin.card.presentation.common.widget.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;

public class BusinessCardView_ViewBinding implements Unbinder {
    private BusinessCardView target;

    @UiThread
    public BusinessCardView_ViewBinding(BusinessCardView target) {
        // The target view itself serves as the root to search.
        this(target, target);
    }

    @UiThread
    public BusinessCardView_ViewBinding(BusinessCardView target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is absent or the view's
        // type does not match.
        target.mNumberTV = Utils.findRequiredViewAsType(source, R.id.item_business_card_number, "field 'mNumberTV'", TextView.class);
        target.mNameTV = Utils.findRequiredViewAsType(source, R.id.item_business_card_name, "field 'mNameTV'", TextView.class);
        target.mBalanceTV = Utils.findRequiredViewAsType(source, R.id.item_business_card_balance, "field 'mBalanceTV'", TextView.class);
        target.mBackgroundView = Utils.findRequiredViewAsType(source, R.id.item_card_bg, "field 'mBackgroundView'", SimpleDraweeView.class);
        target.mStatusIV = Utils.findRequiredViewAsType(source, R.id.huotong_status_icon, "field 'mStatusIV'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BusinessCardView target = this.target;
        // target is cleared before the fields, so a second unbind call hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNumberTV = null;
        target.mNameTV = null;
        target.mBalanceTV = null;
        target.mBackgroundView = null;
        target.mStatusIV = null;
    }
}
