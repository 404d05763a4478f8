package com.elnolin.card.presentation.common.widget.coupon;

import android.widget.TextView;

/**
 * Abstract style for coupon view
 */

public interface CouponStyle {
    /**
     * Implementations accept null views and do nothing for them.
     */
    void applyToBackground(CouponBgLayout background);

    void applyToButton(TextView button);
}
