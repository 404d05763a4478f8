/*
 * Keeps the colored background but gives the state button a disabled waiting look: its own
 * selector, white 12sp text, 1dp extra line spacing and 3dp vertical padding. It sets no text, so
 * the label comes from the caller.
 */
package com.elnolin.card.presentation.common.widget.coupon;

import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.view.View;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.utils.CommonUtils;

/**
 * Pending to fetch style for coupon view
 */

public class PendingCouponStyle extends ColoredCouponStyle {
    public PendingCouponStyle(@ColorInt int colorInt) {
        super(colorInt);
    }

    @Override public void applyToButton(TextView button) {
        if (button != null) {
            applyWaitStyle(button);
        }
    }

    /**
     * Replaces applyCommonStyle instead of building on it. Every property the common style sets is
     * set here too, and the button is never re-enabled.
     */
    private void applyWaitStyle(TextView button) {
        button.setBackgroundResource(R.drawable.selector_coupon_wait_btn);
        button.setTextColor(Color.WHITE);
        button.setLineSpacing(CommonUtils.dpToPx(button.getContext(), 1), 1);
        button.setTextSize(12);
        button.setEnabled(false);
        int verticalPadding = CommonUtils.dpToPx(button.getContext(), 3);
        button.setPadding(0, verticalPadding, 0, verticalPadding);
        button.setVisibility(View.VISIBLE);
    }
}
