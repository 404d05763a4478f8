/*
 * Pairs one DiscountDogVo with a list of nearby CouponShopVo entries so both travel as one result;
 * it has no logic beyond its accessors.
 */
package com.elnolin.card.data.entity.privilege;

import java.util.List;

public class CouponDetailVo {

    private DiscountDogVo discountDogVo;
    /**
     * Each CouponShopVo builds its tag and attribute lists lazily on first read, and this list
     * itself stays null until set.
     */
    private List<CouponShopVo> nearbyShopVoList;

    public DiscountDogVo getDiscountDogVo() {
        return discountDogVo;
    }

    public void setDiscountDogVo(DiscountDogVo discountDogVo) {
        this.discountDogVo = discountDogVo;
    }

    public List<CouponShopVo> getNearbyShopVoList() {
        return nearbyShopVoList;
    }

    public void setNearbyShopVoList(List<CouponShopVo> nearbyShopVoList) {
        this.nearbyShopVoList = nearbyShopVoList;
    }
}
