package com.elnolin.card.data.entity;

import java.io.Serializable;

/**
 * A coupon that can apply to a payment; value is the saving in cents, ratio in tenths.
 */
public class CouponShortVo implements Serializable {
    private int value;
    private String promotionCustomerId;
    private String name;
    private String promotionId;
    private String sign;
    private String promotionType;
    private int ratio;

    public int getValue() { return value; }
    public String getPromotionCustomerId() { return promotionCustomerId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPromotionId() { return promotionId; }
    public String getSign() { return sign; }
    public String getPromotionType() { return promotionType; }
    public int getRatio() { return ratio; }
}
