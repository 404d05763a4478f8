/*
 * Carries a list of DiscountDogVo entries together with a list of names, set and read through
 * accessors only.
 */
package com.elnolin.card.data.entity.privilege;

import java.util.List;

public class DiscountDogListVo {

    /**
     * Independent of discountDogVos; nothing here matches names to entries.
     */
    private List<String> noCalcNameList;
    private List<DiscountDogVo> discountDogVos;

    public List<String> getNoCalcNameList() {
        return noCalcNameList;
    }

    public void setNoCalcNameList(List<String> noCalcNameList) {
        this.noCalcNameList = noCalcNameList;
    }

    public List<DiscountDogVo> getDiscountDogVos() {
        return discountDogVos;
    }

    public void setDiscountDogVos(List<DiscountDogVo> discountDogVos) {
        this.discountDogVos = discountDogVos;
    }
}
