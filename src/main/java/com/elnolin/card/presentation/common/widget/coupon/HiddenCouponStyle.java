/*
 * Keeps the inherited colored background but hides the state button entirely with GONE, without
 * applying any of the common button styling.
 */
package com.elnolin.card.presentation.common.widget.coupon;

import android.support.annotation.ColorInt;
import android.view.View;
import android.widget.TextView;

/**
 * Coupon style for hidden button
 */

public class HiddenCouponStyle extends ColoredCouponStyle {
    public HiddenCouponStyle(@ColorInt int colorInt) {
        super(colorInt);
    }

    @Override public void applyToButton(TextView button) {
        if (button != null) {
            button.setVisibility(View.GONE);
        }
    }
}
