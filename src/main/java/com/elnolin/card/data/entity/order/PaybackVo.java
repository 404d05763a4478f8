/*
 * Serializable summary row for an expense claim: an order id, a formatted expense time, a shop
 * name, an order count, and the applied and approved amounts. getState derives a display state
 * from expenseStatus using the same mapping as PaybackDetailVo. The remaining members only store
 * and return values.
 */
package com.elnolin.card.data.entity.order;

import java.io.Serializable;

/**
 * Description：开发票界面 <br>
 */
public class PaybackVo implements Serializable {

    private String orderId;
    private String expenseFormatTime;
    private String shopName;
    private int orderSize;
    private long applyAmount;
    private long approveAmount;
    private state mState;
    private int expenseStatus;
    /**
     * This enum is its own type, separate from PaybackDetailVo.state. Values from the two cannot
     * be assigned to each other or matched with ==, even though the constant names are the same.
     */
    public enum state {
        pass,applying,fail,none
    }

    /**
     * 0 gives applying, 1 gives pass, -2 gives fail, and any other code gives none. For example, a
     * freshly constructed object has expenseStatus 0 and so reports applying until a setter
     * changes it.
     */
    public state getState(){
        return expenseStatus == 0 ? state.applying : expenseStatus == 1 ? state.pass : expenseStatus == -2 ? state.fail : state.none;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getExpenseFormatTime() {
        return expenseFormatTime;
    }

    public void setExpenseFormatTime(String expenseFormatTime) {
        this.expenseFormatTime = expenseFormatTime;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getOrderSize() {
        return orderSize;
    }

    public void setOrderSize(int orderSize) {
        this.orderSize = orderSize;
    }

    public long getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(long applyAmount) {
        this.applyAmount = applyAmount;
    }

    public long getApproveAmount() {
        return approveAmount;
    }

    public void setApproveAmount(long approveAmount) {
        this.approveAmount = approveAmount;
    }

    public int getExpenseStatus() {
        return expenseStatus;
    }

    public void setExpenseStatus( int expenseStatus ) {
        this.expenseStatus = expenseStatus;
    }
}
