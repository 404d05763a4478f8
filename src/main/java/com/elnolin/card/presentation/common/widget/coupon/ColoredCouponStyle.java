package com.elnolin.card.presentation.common.widget.coupon;

import android.support.annotation.ColorInt;
import android.view.View;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.utils.CommonUtils;

/**
 * a colored coupon style
 */

public class ColoredCouponStyle implements CouponStyle {

    /**
     * One color is used for both the background and the button text.
     */
    private int color;

    /**
     * @param coloredInt color int, used for the background and the button text
     */
    public ColoredCouponStyle(@ColorInt int coloredInt) {
        this.color = coloredInt;
    }

    /**
     * apply style to background
     *
     * @param background the view to apply background color
     */
    @Override public void applyToBackground(CouponBgLayout background) {
        if (background != null) {
            background.setBackground(color);
        }
    }

    /**
     * apply style to state button
     *
     * @param button button for bind
     */
    @Override public void applyToButton(TextView button) {
        if (button != null) {
            applyCommonStyle(button);
            // Must follow applyCommonStyle, which leaves the button disabled.
            button.setEnabled(true);
            button.setTextColor(color);
        }
    }

    /**
     * Shared by subclasses. The button is reused across styles, so every property another style
     * may change is reset here.
     */
    void applyCommonStyle(TextView button) {
        button.setBackgroundResource(R.drawable.selector_coupon_btn);
        // Clears the 1dp extra spacing that PendingCouponStyle adds.
        button.setLineSpacing(0, 1);
        button.setEnabled(false);
        button.setTextSize(14);
        int verticalPadding = CommonUtils.dpToPx(button.getContext(), 5);
        button.setPadding(0, verticalPadding, 0, verticalPadding);
        // Restores visibility after HiddenCouponStyle set it to GONE.
        button.setVisibility(View.VISIBLE);
    }
}
