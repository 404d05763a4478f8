/*
 * Pairs a set meal's group data with the discounts that apply to it, the same way the single-dish
 * pairing does, but holding a MenuGroupVo.
 */
package com.elnolin.card.data.entity.carts;

import com.elnolin.card.data.entity.privilege.DiscountDogVo;

import java.util.List;

/**
 * Describe： 套餐详情信息+套餐享受的优惠
 */
public class SuitMenuAndDiscountVo {

    private MenuGroupVo suitMenuVo;//套餐详情
    private List<DiscountDogVo> discountDogVoList;//套餐享受的优惠信息

    /**
     * These accessors are named getMenuDetailVo and setMenuDetailVo, but they read and write
     * suitMenuVo.
     */
    public MenuGroupVo getMenuDetailVo() {
        return suitMenuVo;
    }

    public void setMenuDetailVo(MenuGroupVo menuDetailVo) {
        this.suitMenuVo = menuDetailVo;
    }

    public List<DiscountDogVo> getDiscountDogVoList() {
        return discountDogVoList;
    }

    public void setDiscountDogVoList(List<DiscountDogVo> discountDogVoList) {
        this.discountDogVoList = discountDogVoList;
    }
}
