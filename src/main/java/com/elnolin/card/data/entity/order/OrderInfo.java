/*
 * Holds a paid order as read back: its seat, its total, and how the payment split into pay types
 * and promotions.
 */
package com.elnolin.card.data.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * A paid order: what was paid and with which promotions. fee is a decimal string in yuan;
 * payStatus 1 = paid.
 */
public class OrderInfo implements Serializable {
    private String orderId;
    private String orderNo;
    private String outTradeNo;
    private String seatCode;
    private String seatName;
    /**
     * The units differ from PayFee: fee here is yuan text such as "12.50", whereas each PayFee
     * amount is an int in cents, so the same sum is 1250.
     */
    private String fee;
    private int payStatus;
    private String payDatetime;
    private List<PayFee> payFees;
    private List<PayFee> promotions;

    public String getOrderId() { return orderId; }
    public String getOrderNo() { return orderNo; }
    public String getOutTradeNo() { return outTradeNo; }
    public String getSeatCode() { return seatCode; }
    public String getSeatName() { return seatName; }
    public String getFee() { return fee; }
    public int getPayStatus() { return payStatus; }
    public String getPayDatetime() { return payDatetime; }
    /**
     * Returns the same payDatetime field as getPayDatetime, so either spelling gives the same
     * value.
     */
    public String getPayDateTime() { return payDatetime; }
    public List<PayFee> getPayFees() { return payFees; }
    public List<PayFee> getPromotions() { return promotions; }
}
