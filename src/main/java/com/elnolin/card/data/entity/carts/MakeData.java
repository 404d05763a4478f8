package com.elnolin.card.data.entity.carts;

import java.io.Serializable;

/**
 * A make (做法) of a menu; makePriceMode is one of the CartHelper MAKEPRICE_ codes.
 */
public class MakeData implements Serializable {
    private String makeId;
    private String name;
    private Double makePrice;
    private Short makePriceMode;

    public String getMakeId() { return makeId; }
    public String getName() { return name; }
    public Double getMakePrice() { return makePrice; }
    public Short getMakePriceMode() { return makePriceMode; }
}
