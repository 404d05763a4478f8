package com.elnolin.card.data.entity.sponsor;

import java.io.Serializable;

/**
 * A gift the diner holds (num) and how many of it are chosen to pay with (selectNum).
 */
public class SupportGift implements Serializable {
    private String giftId;
    private int num;
    private double unitPrice;
    private int selectNum;

    public String getGiftId() { return giftId; }
    public int getNum() { return num; }
    public double getUnitPrice() { return unitPrice; }
    public int getSelectNum() { return selectNum; }
    public void setSelectNum(int selectNum) { this.selectNum = selectNum; }
}
