/*
 * Serializable find-shops result that holds a list of FindShopVo entries and a total count. The
 * count is stored on its own and is not derived from the list's size.
 */
package com.elnolin.card.data.entity.findshops;

import java.io.Serializable;
import java.util.List;

public class FireCardFindShopVo implements Serializable {

    private int total;
    private List<FindShopVo> shopList;

    public List<FindShopVo> getShopList() {
        return shopList;
    }

    public void setShopList(List<FindShopVo> shopList) {
        this.shopList = shopList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
