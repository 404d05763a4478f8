package com.elnolin.card.data.entity.carts;

/**
 * A spec bound to a menu. Its price mode is PRICE_MODE_ADD (add an amount) or a percent.
 */
public class MenuSpecDetail extends BaseMenuSpecDetail {
    private static final long serialVersionUID = 1L;
    public static final Short PRICE_MODE_ADD = CartHelper.PRICE_MODE_ADD;
}
