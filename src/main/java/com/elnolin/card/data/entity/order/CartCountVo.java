/*
 * A serializable set of counts for a seat's cart and order: portions added by the current user,
 * portions already ordered, portions split by who ordered them, and the number of distinct dishes,
 * plus seat and order identifiers. Every value is set from outside and none is computed here, so
 * the counts agree with each other only as far as the caller keeps them in step.
 */
package com.elnolin.card.data.entity.order;

import java.io.Serializable;

public class CartCountVo implements Serializable {
    private int currentUserCount = 0;//当前用户菜品总份数数量
    /**
     * setTotalCount stores whatever value it is given, and nothing recomputes it. For example,
     * setting currentUserCount to 3 and orderCount to 2 leaves totalCount at 0 until the caller
     * sets it to 5.
     */
    private int totalCount = 0;//两个数量总和
    private int orderCount = 0; // 已点菜品菜品总份数数量
    /**
     * These two counts split ordered portions by source, per their comments, but no check ties
     * their sum to orderCount.
     */
    private int waiterOderCount = 0; // 服务员已点的菜的份数
    private int otherOderCount = 0;//  其他已点的菜的份数
    private String seatId;
    private String seatName;
    private int orderKindCount = 0;//订单菜品种数
    /**
     * The kind counts count distinct dishes: a dish ordered three times adds 3 to the portion
     * counts but only 1 here.
     */
    private int cartKindCount = 0;//已选菜品种数 ，一个菜点多份视为一个种
    private String orderId;

    /**
     * Every count starts at 0, and seatId, seatName and orderId start as null.
     */
    public CartCountVo() {
    }

    public int getOrderKindCount() {
        return orderKindCount;
    }

    public void setOrderKindCount(int orderKindCount) {
        this.orderKindCount = orderKindCount;
    }

    public int getCartKindCount() {
        return cartKindCount;
    }

    public void setCartKindCount(int cartKindCount) {
        this.cartKindCount = cartKindCount;
    }

    public String getSeatId() {
        return seatId;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getCurrentUserCount() {
        return currentUserCount;
    }

    public void setCurrentUserCount(int currentUserCount) {
        this.currentUserCount = currentUserCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getWaiterOderCount() {
        return waiterOderCount;
    }

    public void setWaiterOderCount(int waiterOderCount) {
        this.waiterOderCount = waiterOderCount;
    }

    public int getOtherOderCount() {
        return otherOderCount;
    }

    public void setOtherOderCount(int otherOderCount) {
        this.otherOderCount = otherOderCount;
    }

    public String getSeatName() {
        return seatName;
    }

    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }
}
