/*
 * Serializable record of one expense claim: the applied and approved amounts, raw and formatted
 * approve and expense times, the expense platform, an order count, a remark, a total paid amount,
 * and the list of PaybackOrderVo orders behind it. A numeric expenseStatus is the only input to
 * getState, which turns it into the nested state enum for display logic. All other members simply
 * store and return values.
 */
package com.elnolin.card.data.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * Description：发票详情 <br>
 */
public class PaybackDetailVo implements Serializable {

    /**
     * The amount fields are longs with no unit conversion here. applyAmount and approveAmount are
     * set independently, so nothing enforces that the approved amount stays at or below the
     * applied one.
     */
    private long applyAmount;
    private long approveAmount;
    private String approveFormatTime;
    private long approveTime;
    private String expenseFormatTime;
    private String expensePlatform;
    private long expenseTime;
    /**
     * Stored separately from expenseOrderDetailList, so it may differ from that list's size if the
     * two are set inconsistently.
     */
    private int orderSize;
    private String remark;
    private long totalPaidAmount;
    /**
     * Drives getState. The codes 0, 1 and -2 each map to a specific state, and every other value
     * maps to none.
     */
    private int expenseStatus;
    private List<PaybackOrderVo> expenseOrderDetailList;

    private state mState;

    /**
     * Traced through the nested conditional: 0 gives applying, 1 gives pass, -2 gives fail. Any
     * other value, for example -1 or 2, gives none. The result is recomputed on each call from
     * expenseStatus alone.
     */
    public state getState(){
        return expenseStatus == 0 ? state.applying : expenseStatus == 1 ? state.pass : expenseStatus == -2 ? state.fail : state.none;
    }

    public int getExpenseStatus() {
        return expenseStatus;
    }

    public void setExpenseStatus( int expenseStatus ) {
        this.expenseStatus = expenseStatus;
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

    public String getApproveFormatTime() {
        return approveFormatTime;
    }

    public void setApproveFormatTime(String approveFormatTime) {
        this.approveFormatTime = approveFormatTime;
    }

    public long getApproveTime() {
        return approveTime;
    }

    public void setApproveTime(long approveTime) {
        this.approveTime = approveTime;
    }

    public String getExpenseFormatTime() {
        return expenseFormatTime;
    }

    public void setExpenseFormatTime(String expenseFormatTime) {
        this.expenseFormatTime = expenseFormatTime;
    }

    public String getExpensePlatform() {
        return expensePlatform;
    }

    public void setExpensePlatform(String expensePlatform) {
        this.expensePlatform = expensePlatform;
    }

    public long getExpenseTime() {
        return expenseTime;
    }

    public void setExpenseTime(long expenseTime) {
        this.expenseTime = expenseTime;
    }

    public int getOrderSize() {
        return orderSize;
    }

    public void setOrderSize(int orderSize) {
        this.orderSize = orderSize;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public void setTotalPaidAmount(long totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }

    public List<PaybackOrderVo> getExpenseOrderDetailList() {
        return expenseOrderDetailList;
    }

    public void setExpenseOrderDetailList(List<PaybackOrderVo> expenseOrderDetailList) {
        this.expenseOrderDetailList = expenseOrderDetailList;
    }

    /**
     * none is the fallback for unrecognized status codes. This enum is distinct from
     * PaybackVo.state even though it has the same constant names.
     */
    public enum state {
        pass,applying,fail,none
    }
}
