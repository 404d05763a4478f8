/*
 * A plain TextView with the two standard constructors, so it can be built in code or inflated from
 * a layout.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Small text label on a coupon.
 */
public class LabelView extends TextView {

    public LabelView(Context context) {
        super(context);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
