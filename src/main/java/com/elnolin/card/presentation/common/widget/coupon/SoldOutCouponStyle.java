/*
 * Applies the common disabled button styling with white text over the colored background; unlike
 * the parent, it does not re-enable the button afterwards.
 */
package com.elnolin.card.presentation.common.widget.coupon;

import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.widget.TextView;

/**
 * Sold out style for coupon view
 */

public class SoldOutCouponStyle extends ColoredCouponStyle {
    public SoldOutCouponStyle(@ColorInt int colorInt) {
        super(colorInt);
    }

    @Override public void applyToButton(TextView button) {
        if (button != null) {
            applyCommonStyle(button);
            button.setTextColor(Color.WHITE);
        }
    }
}
