/*
 * Carries the prompt text for one item's remaining quantity, plus a flag for whether the item can
 * be bought only as an add-on purchase.
 */
package com.elnolin.card.data.entity.carts;

import java.io.Serializable;

/**
 * Describe：单品剩余数量Vo
 */
public class SoldOutVo implements Serializable {

    private String content;//提示:提示内容默认
    private boolean isOnlyAddition;// 是否只可以加价购，no为可以正常售卖，yes为只可以加价购买

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isOnlyAddition() {
        return isOnlyAddition;
    }

    public void setOnlyAddition(boolean only_addition) {
        isOnlyAddition = only_addition;
    }
}
