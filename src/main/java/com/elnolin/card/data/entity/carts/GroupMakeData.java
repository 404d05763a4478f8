package com.elnolin.card.data.entity.carts;

import java.io.Serializable;

/**
 * The make (做法) of a menu inside a suit group.
 */
public class GroupMakeData implements Serializable {
    private String makeId;
    private String name;
    private double makePrice;
    private int makePriceMode;

    public String getMakeId() { return makeId; }
    public String getName() { return name; }
    public double getMakePrice() { return makePrice; }
    public int getMakePriceMode() { return makePriceMode; }
}
