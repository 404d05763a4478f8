/*
 * Mutable holder for a list of CartPromotionVo entries and a list of name strings; both setters
 * keep the passed reference and both getters return it, null until set.
 */
package com.elnolin.card.data.entity.privilege;

import java.util.List;

public class PrivilegeCartVo {
    private List<CartPromotionVo> cartPromotionVoList;
    private List<String> noCalcNameList;

    public List<CartPromotionVo> getCartPromotionVoList() {
        return cartPromotionVoList;
    }

    public void setCartPromotionVoList(List<CartPromotionVo> cartPromotionVoList) {
        this.cartPromotionVoList = cartPromotionVoList;
    }

    public List<String> getNoCalcNameList() {
        return noCalcNameList;
    }

    public void setNoCalcNameList(List<String> noCalcNameList) {
        this.noCalcNameList = noCalcNameList;
    }
}
