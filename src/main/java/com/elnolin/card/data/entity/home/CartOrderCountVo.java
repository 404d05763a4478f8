package com.elnolin.card.data.entity.home;

import java.io.Serializable;

/**
 * The diner's cart items and open orders in a shop, dine-in and takeout.
 */
public class CartOrderCountVo implements Serializable {
    private int cartCount;
    private int orderCount;
    private int takeoutCartCount;
    private int takeoutOrderCount;

    public int getCartCount() { return cartCount; }
    public int getOrderCount() { return orderCount; }
    public int getTakeoutCartCount() { return takeoutCartCount; }
    public int getTakeoutOrderCount() { return takeoutOrderCount; }
}
