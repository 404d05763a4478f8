package com.elnolin.card.data.entity.privilege;

import java.io.Serializable;

/**
 * A promotion activity of a shop and its minimum spend text.
 */
public class ShopProActivityVo implements Serializable {
    private String title;
    private String minPayMoney;

    public String getTitle() { return title; }
    public String getMinPayMoney() { return minPayMoney; }
}
