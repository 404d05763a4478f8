package com.elnolin.card.data.entity.sponsor;

import java.io.Serializable;

/**
 * A number of one gift given; unitPrice is in yuan.
 */
public class CoinGiftInfo implements Serializable {
    private String giftId;
    private int giftNum;
    private double unitPrice;

    public String getGiftId() { return giftId; }
    public int getGiftNum() { return giftNum; }
    public double getUnitPrice() { return unitPrice; }
}
