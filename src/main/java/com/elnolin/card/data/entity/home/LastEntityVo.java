/*
 * Summarises the shop last visited: name, logo, address, visit count, total spend and four service
 * flags, read through getters.
 */
package com.elnolin.card.data.entity.home;

import java.io.Serializable;

/**
 * The shop last visited, what the diner spent there and what it offers (flags 1 = yes).
 */
public class LastEntityVo implements Serializable {
    private String entityName;
    private String entityLogo;
    private String entityAddress;
    private int totalTimes;
    private double totalSpend;
    /**
     * The flags are ints rather than booleans; per the class comment 1 means yes, so compare with
     * 1 rather than treating any non-zero value as true.
     */
    private int takeoutFlag;
    private int lineupFlag;
    private int orderFlag;
    private int payFlag;

    public String getEntityName() { return entityName; }
    public String getEntityLogo() { return entityLogo; }
    public String getEntityAddress() { return entityAddress; }
    public int getTotalTimes() { return totalTimes; }
    public double getTotalSpend() { return totalSpend; }
    public int getTakeoutFlag() { return takeoutFlag; }
    public int getLineupFlag() { return lineupFlag; }
    public int getOrderFlag() { return orderFlag; }
    public int getPayFlag() { return payFlag; }
}
