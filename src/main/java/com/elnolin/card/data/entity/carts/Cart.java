/*
 * Holds a priced cart line: num in the order unit and accountNum in the billing unit, the unit and
 * original prices, the resulting fee, and make and spec surcharges, each with its own price mode.
 * Only accountNum, fee and ratioFee can be set.
 */
package com.elnolin.card.data.entity.carts;

import java.io.Serializable;

/**
 * A cart line as CartHelper prices it. The price modes are Short codes compared with the
 * CartHelper and MenuSpecDetail constants; -1 means none.
 */
public class Cart implements Serializable {
    private double num;
    private double accountNum;
    private String unit;
    private String accountUnit;
    /**
     * Boxed Doubles, which may be null, while the make and spec prices are primitives that read 0
     * when unset.
     */
    private Double price;
    private Double originalPrice;
    private Double fee;
    /**
     * ratio has only a getter and ratioFee only a setter, so ratioFee is written from outside and
     * never computed here.
     */
    private double ratio;
    private double ratioFee;
    private String makeId;
    private short makePriceMode;
    private double makePrice;
    private String specDetailId;
    private short specPriceMode;
    private double specDetailPrice;

    public double getNum() { return num; }
    public double getAccountNum() { return accountNum; }
    public void setAccountNum(double accountNum) { this.accountNum = accountNum; }
    public String getUnit() { return unit; }
    public String getAccountUnit() { return accountUnit; }
    public Double getPrice() { return price; }
    public Double getOriginalPrice() { return originalPrice; }
    public Double getFee() { return fee; }
    public void setFee(Double fee) { this.fee = fee; }
    public double getRatio() { return ratio; }
    public void setRatioFee(double ratioFee) { this.ratioFee = ratioFee; }
    public String getMakeId() { return makeId; }
    public short getMakePriceMode() { return makePriceMode; }
    public double getMakePrice() { return makePrice; }
    public String getSpecDetailId() { return specDetailId; }
    public short getSpecPriceMode() { return specPriceMode; }
    public double getSpecDetailPrice() { return specDetailPrice; }
}
