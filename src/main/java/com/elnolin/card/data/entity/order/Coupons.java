package com.elnolin.card.data.entity.order;

import java.io.Serializable;

/**
 * A coupon of the pay page; apply marks the one applied.
 */
public class Coupons implements Serializable {
    private boolean apply;

    public boolean isApply() { return apply; }
}
