/*
 * Pairs a list of coupons with a coupon count for one store advertisement.
 */
package com.elnolin.card.data.entity.shop;

import com.elnolin.card.data.entity.privilege.DiscountDogVo;

import java.io.Serializable;
import java.util.List;

public class CouponAndCountVo implements Serializable {
    private List<DiscountDogVo> couponList;
    /**
     * Set separately from couponList, so nothing here keeps it equal to the list's size.
     */
    private int                 couponCount;

    public List<DiscountDogVo> getCouponList () {
        return couponList;
    }

    public void setCouponList (List<DiscountDogVo> couponList) {
        this.couponList = couponList;
    }

    public int getCouponCount () {
        return couponCount;
    }

    public void setCouponCount (int couponCount) {
        this.couponCount = couponCount;
    }
}
