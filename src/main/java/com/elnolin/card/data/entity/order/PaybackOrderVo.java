/*
 * Serializable entry for one order inside PaybackDetailVo's expenseOrderDetailList. It holds an
 * invoice amount, a paid amount, a head count, a shop name and an already formatted open time,
 * each read and written only through its getter and setter.
 */
package com.elnolin.card.data.entity.order;

import java.io.Serializable;

/**
 * Description：构成 <br>
 */
public class PaybackOrderVo implements Serializable {

    /**
     * Kept apart from paidAmount; the two are set independently, and no relation between them is
     * enforced.
     */
    private long invoiceAmount;
    /**
     * Only the formatted string is held, with no raw timestamp alongside it.
     */
    private String openFormatTime;
    private long paidAmount;
    private int peopleNum;
    private String shopName;


    public long getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(long paidAmount) {
        this.paidAmount = paidAmount;
    }

    public long getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(long invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getOpenFormatTime() {
        return openFormatTime;
    }

    public void setOpenFormatTime(String openFormatTime) {
        this.openFormatTime = openFormatTime;
    }
}
