/*
 * Holds one page of DiscountDogVo entries plus an int flag telling whether more can be loaded,
 * which is exposed as a boolean.
 */
package com.elnolin.card.data.entity.privilege;

import java.util.List;

public class NewDiscountDogListVo {
    /***
     * 没有了
     */
    public static final int NO = 0;
    /***
     * 有更多卡券 续加载
     */
    public static final int YES = 1;

    private List<DiscountDogVo> newDiscountDogVOList;
    private int continueLoad;

    public List<DiscountDogVo> getNewDiscountDogVOList() {
        return newDiscountDogVOList;
    }

    public void setNewDiscountDogVOList(List<DiscountDogVo> discountDogVos) {
        this.newDiscountDogVOList = discountDogVos;
    }

    /**
     * True only when the stored value equals YES (1); 0, or any other number such as 2, reads as
     * false.
     */
    public boolean getContinueLoad() {
        return YES == continueLoad;
    }

    public void setContinueLoad(int ContinueLoad) {
        this.continueLoad = ContinueLoad;
    }
}
