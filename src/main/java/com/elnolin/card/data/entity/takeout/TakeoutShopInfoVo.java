package com.elnolin.card.data.entity.takeout;

import java.io.Serializable;

/**
 * The shop of a takeout bill and how far it delivers.
 */
public class TakeoutShopInfoVo implements Serializable {
    private String shopId;
    private String name;
    private String phone;
    private String address;
    private String outRange;

    public String getShopId() { return shopId; }
    public String getName() { return name; }
    public String getPhone() { return phone; }
    public String getAddress() { return address; }
    public String getOutRange() { return outRange; }
}
