package com.elnolin.card.data.entity;

import java.io.Serializable;

/**
 * An activity that can apply to a payment; value is the saving in cents.
 */
public class ActivityShortVo implements Serializable {
    private String promotionId;
    private int value;
    private String sign;
    private String name;
    private String promotionCustomerId;

    public String getPromotionId() { return promotionId; }
    public int getValue() { return value; }
    public String getSign() { return sign; }
    public String getName() { return name; }
    public String getPromotionCustomerId() { return promotionCustomerId; }
}
