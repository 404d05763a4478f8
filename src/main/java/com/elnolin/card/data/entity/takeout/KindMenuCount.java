package com.elnolin.card.data.entity.takeout;

import java.io.Serializable;

/**
 * How many menus of one kind an order holds.
 */
public class KindMenuCount implements Serializable {
    private String kindMenuName;
    private int count;

    public String getKindMenuName() { return kindMenuName; }
    public int getCount() { return count; }
}
