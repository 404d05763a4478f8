package com.elnolin.card.data.entity.template;

import java.io.Serializable;

/**
 * A cart menu that cannot be sold, and why (notSellType).
 */
public class SellOutCartVo implements Serializable {
    private String menuName;
    private int notSellType;

    public String getMenuName() { return menuName; }
    public int getNotSellType() { return notSellType; }
}
