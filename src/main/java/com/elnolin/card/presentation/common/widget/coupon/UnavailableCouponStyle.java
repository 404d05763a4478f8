/*
 * Uses the given color, or a fixed gray from the no-argument constructor, for both background and
 * button. The button gets the common disabled styling with white text.
 */
package com.elnolin.card.presentation.common.widget.coupon;

import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.widget.TextView;

/**
 * Fixed gray style for coupon view
 */

public class UnavailableCouponStyle extends ColoredCouponStyle {
    public UnavailableCouponStyle() {
        this(Color.parseColor("#CCCCCC"));
    }

    public UnavailableCouponStyle(@ColorInt int colorInt) {
        super(colorInt);
    }

    @Override public void applyToButton(TextView button) {
        if (button != null) {
            applyCommonStyle(button);
            button.setTextColor(Color.WHITE);
        }
    }
}
