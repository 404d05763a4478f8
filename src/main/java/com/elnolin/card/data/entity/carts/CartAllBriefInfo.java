/*
 * Serializable summary that splits a cart into the user's own dishes and other people's dishes,
 * each as a count and a total price. The values are plain primitives set from outside; nothing
 * here sums or checks them, and unset fields read 0.
 */
package com.elnolin.card.data.entity.carts;

import java.io.Serializable;

public class CartAllBriefInfo implements Serializable {
    /**
     * 自点菜品数量
     */
    private int selfCount;
    /**
     * 自点价格
     */
    private double selfPrice;
    /**
     * 他人点菜品数量
     */
    private int otherCount;
    /**
     * 他人点菜品价格
     */
    private double otherPrice;

    public int getSelfCount() {
        return selfCount;
    }

    public void setSelfCount(int selfCount) {
        this.selfCount = selfCount;
    }

    public double getSelfPrice() {
        return selfPrice;
    }

    public void setSelfPrice(double selfPrice) {
        this.selfPrice = selfPrice;
    }

    public int getOtherCount() {
        return otherCount;
    }

    public void setOtherCount(int otherCount) {
        this.otherCount = otherCount;
    }

    public double getOtherPrice() {
        return otherPrice;
    }

    public void setOtherPrice(double otherPrice) {
        this.otherPrice = otherPrice;
    }
}
