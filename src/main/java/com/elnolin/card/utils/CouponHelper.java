package com.elnolin.card.utils;

import android.widget.TextView;

/**
 * Price text of coupons, with the currency of the coupon's shop.
 */
public class CouponHelper {

    public static void setPriceText(String entityId, TextView view, String text) {
        CurrencyUtils.setSymbol(entityId, view, text);
    }
}
