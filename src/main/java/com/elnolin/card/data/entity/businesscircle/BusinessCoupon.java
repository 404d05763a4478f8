/*
 * A BusinessEntrie that carries one DiscountDogVo, set and read through plain accessors.
 */
package com.elnolin.card.data.entity.businesscircle;

import com.elnolin.card.data.entity.privilege.DiscountDogVo;

public class BusinessCoupon extends BusinessEntrie {

    /**
     * Null until setDiscountDogVo is called.
     */
    private DiscountDogVo discountDogVo;

    public DiscountDogVo getDiscountDogVo() {
        return discountDogVo;
    }

    public void setDiscountDogVo(DiscountDogVo discountDogVo) {
        this.discountDogVo = discountDogVo;
    }
}
