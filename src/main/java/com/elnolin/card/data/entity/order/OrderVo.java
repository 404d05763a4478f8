/*
 * Holds one entry of the order list: shop, seat, status codes, invoice and comment flags, and the
 * total. Every field is read-only except alreadyCommented, which has a setter so the entry can be
 * marked as commented in place.
 */
package com.elnolin.card.data.entity.order;

import java.io.Serializable;

/**
 * An order of the order list; totalFee is in cents.
 */
public class OrderVo implements Serializable {
    private int orderStatus;
    private String orderId;
    private String entityId;
    private int orderType;
    private String shopName;
    private String seatName;
    private boolean canPrintEInvoice;
    private int expenseStatus;
    private boolean enterpriseCardPay;
    private boolean alreadyCommented;
    /**
     * The status text is kept next to the int orderStatus code rather than derived from it here.
     */
    private String orderStatusDesc;
    private String startTime;
    private String shopLogo;
    private String outId;
    /**
     * The amount is in cents but held as a double, so showing yuan needs a division by 100: 1250
     * becomes 12.5.
     */
    private double totalFee;
    private int invoiceStates;

    public int getOrderStatus() { return orderStatus; }
    public String getOrderId() { return orderId; }
    public String getEntityId() { return entityId; }
    public int getOrderType() { return orderType; }
    public String getShopName() { return shopName; }
    public String getSeatName() { return seatName; }
    public boolean isCanPrintEInvoice() { return canPrintEInvoice; }
    public int getExpenseStatus() { return expenseStatus; }
    public boolean isEnterpriseCardPay() { return enterpriseCardPay; }
    public boolean isAlreadyCommented() { return alreadyCommented; }
    public void setAlreadyCommented(boolean alreadyCommented) { this.alreadyCommented = alreadyCommented; }
    public String getOrderStatusDesc() { return orderStatusDesc; }
    public String getStartTime() { return startTime; }
    public String getShopLogo() { return shopLogo; }
    public String getOutId() { return outId; }
    public double getTotalFee() { return totalFee; }
    public int getInvoiceStates() { return invoiceStates; }
}
