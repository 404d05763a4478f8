/*
 * Names the shop an order belongs to by id, name and address; OrderDetailResult holds one in its
 * shop field.
 */
package com.elnolin.card.data.entity.takeout;

import java.io.Serializable;

/**
 * The shop of an order.
 */
public class Shop implements Serializable {
    private String shopId;
    private String shopName;
    private String shopAddress;

    public String getShopId() { return shopId; }
    public String getShopName() { return shopName; }
    public String getShopAddress() { return shopAddress; }
}
