package com.elnolin.card.data.entity.scan;

import java.io.Serializable;

/**
 * What the diner already has at a scanned table: cart items and ordered items.
 */
public class ScanRecord implements Serializable {
    private String orderId;
    private String shopLogo;
    private int cartCount;
    private int orderedCount;

    public String getOrderId() { return orderId; }
    public String getShopLogo() { return shopLogo; }
    public int getCartCount() { return cartCount; }
    public int getOrderedCount() { return orderedCount; }
}
