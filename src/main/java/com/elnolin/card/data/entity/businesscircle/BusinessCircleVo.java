/*
 * Generic holder for two lists of the same element type T, businessEntries and coupons, plus an
 * attentionShops count. getLocalCoupons is static and uses neither T nor any instance state.
 */
package com.elnolin.card.data.entity.businesscircle;

import com.elnolin.card.data.entity.privilege.DiscountDogVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusinessCircleVo<T> implements Serializable {
    /**
     * 已领取的卡
     */
    private List<T> businessEntries;

    private int attentionShops;

    private List<T> coupons;

    public List<T> getBusinessEntries() {
        return businessEntries;
    }

    public void setBusinessEntries(List<T> businessEntries) {
        this.businessEntries = businessEntries;
    }

    public int getAttentionShops() {
        return attentionShops;
    }

    public void setAttentionShops(int attentionShops) {
        this.attentionShops = attentionShops;
    }

    public List<T> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<T> coupons) {
        this.coupons = coupons;
    }

    /**
     * Builds a new ArrayList holding one DiscountDogVo made with its no-argument constructor; each
     * call returns a fresh list that the caller may modify.
     */
    public static List<DiscountDogVo> getLocalCoupons() {
        DiscountDogVo vo = new DiscountDogVo();

        List<DiscountDogVo> lst = new ArrayList<>();
        lst.add(vo);

        return lst;
    }
}
