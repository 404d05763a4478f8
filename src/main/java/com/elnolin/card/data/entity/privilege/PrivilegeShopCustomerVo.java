/*
 * Groups DiscountDogVo entries into two separate lists, a shop list and a customer list, with
 * accessors only.
 */
package com.elnolin.card.data.entity.privilege;

import java.util.List;

public class PrivilegeShopCustomerVo {

    /**
     * Both lists share one element type and are set independently; nothing here merges them or
     * removes duplicates between them.
     */
    private List<DiscountDogVo> discountDogVoShopList;
    private List<DiscountDogVo> discountDogVoCustomerList;

    public List<DiscountDogVo> getDiscountDogVoShopList() {
        return discountDogVoShopList;
    }

    public void setDiscountDogVoShopList(List<DiscountDogVo> discountDogVoShopList) {
        this.discountDogVoShopList = discountDogVoShopList;
    }

    public List<DiscountDogVo> getDiscountDogVoCustomerList() {
        return discountDogVoCustomerList;
    }

    public void setDiscountDogVoCustomerList(List<DiscountDogVo> discountDogVoCustomerList) {
        this.discountDogVoCustomerList = discountDogVoCustomerList;
    }
}
