/*
 * Serializable carrier of a promotion id, a promotion customer id, a sign string and an int fee,
 * all set together by the constructor and changeable through setters.
 */
package com.elnolin.card.data.entity.privilege;

import java.io.Serializable;

public class TradePromotionParam implements Serializable{
    private String promotionId;
    private String promotionCustomerId;
    /**
     * Stored and returned as given; nothing here computes or verifies it.
     */
    private String sign;
    /**
     * Int amount with no range check; zero and negative values are accepted.
     */
    private int promotionFee;

    public TradePromotionParam(String promotionId, String promotionCustomerId, String sign, int promotionFee) {
        this.promotionId = promotionId;
        this.promotionCustomerId = promotionCustomerId;
        this.sign = sign;
        this.promotionFee = promotionFee;
    }

    public int getPromotionFee() {
        return promotionFee;
    }

    public void setPromotionFee(int promotionFee) {
        this.promotionFee = promotionFee;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getPromotionCustomerId() {
        return promotionCustomerId;
    }

    public void setPromotionCustomerId(String promotionCustomerId) {
        this.promotionCustomerId = promotionCustomerId;
    }
}
