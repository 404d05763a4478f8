/*
 * Pairs one dish's detail data with the list of discounts that apply to it, so both travel
 * together as a single value.
 */
package com.elnolin.card.data.entity.carts;

import com.elnolin.card.data.entity.privilege.DiscountDogVo;

import java.util.List;

/**
 * Describe： 菜品详情信息+菜品享受的优惠
 */
public class MenuDetailVoAndDiscountVo {

    private MenuDetailData menuDetailDataVo;//菜品详情
    private List<DiscountDogVo> discountDogVoList;//菜品享受的优惠信息

    /**
     * The accessors are named for MenuDetailVo but read and write menuDetailDataVo; the value
     * passes through unchanged and stays null until it is set.
     */
    public MenuDetailData getMenuDetailVo() {
        return menuDetailDataVo;
    }

    public void setMenuDetailVo(MenuDetailData menuDetailDataVo) {
        this.menuDetailDataVo = menuDetailDataVo;
    }

    public List<DiscountDogVo> getDiscountDogVoList() {
        return discountDogVoList;
    }

    public void setDiscountDogVoList(List<DiscountDogVo> discountDogVoList) {
        this.discountDogVoList = discountDogVoList;
    }
}
