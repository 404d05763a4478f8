/*
 * Carries the data for exchanging points against a coupon: the points-mall entity id, the exchange
 * item id, a points requirement, a points amount and the DiscountDogVo describing the coupon. It
 * is a plain bean whose getters return stored values as they are.
 */
package com.elnolin.card.data.entity.integralmall;

import com.elnolin.card.data.entity.privilege.DiscountDogVo;

public class IntegralExCouponVo {
    private String integralMallEntityId;
    private String integralId;
    /**
     * needIntegral and integral are separate ints with no link between them enforced here; both
     * default to 0.
     */
    private int needIntegral;
    /**
     * Null until setDiscountDogVo is called; callers must check before reading coupon details.
     */
    private DiscountDogVo discountDogVo;
    private int integral;


    public String getIntegralMallEntityId() {
        return integralMallEntityId;
    }

    public void setIntegralMallEntityId(String integralMallEntityId) {
        this.integralMallEntityId = integralMallEntityId;
    }

    public int getNeedIntegral() {
        return needIntegral;
    }

    public void setNeedIntegral(int needIntegral) {
        this.needIntegral = needIntegral;
    }

    public String getIntegralId() {
        return integralId;
    }

    public void setIntegralId(String integralId) {
        this.integralId = integralId;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public DiscountDogVo getDiscountDogVo() {
        return discountDogVo;
    }

    public void setDiscountDogVo(DiscountDogVo discountDogVo) {
        this.discountDogVo = discountDogVo;
    }

}
