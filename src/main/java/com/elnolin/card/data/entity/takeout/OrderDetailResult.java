/*
 * Carries one order's details for display: ids, type and status as plain ints, shop, seat and
 * diner data, times as strings, the receiver's name, mobile and address, fees, menu counts, foods
 * and payment info. The nested enums hold the int codes that orderType and orderStatus store.
 * There is no lookup from an int to a constant, so a caller compares a field with getValue(). Only
 * getters are public, so fields stay null, 0 or false unless deserialization fills them.
 */
package com.elnolin.card.data.entity.takeout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * An order as the order pages show it: a takeout order or a dine-in bill (OrderType), its
 * status (OrderStatus), foods, fees and, for takeout, the receiver.
 */
public class OrderDetailResult implements Serializable {
    private String orderId;
    private String outId;
    private String entityId;
    /**
     * Holds an OrderType value, TAKEOUT 0 or UN_TAKEOUT 1; any other int matches neither constant.
     */
    private int orderType;
    /**
     * Holds an OrderStatus value. No constant uses 0 or 1, so the int default of 0 matches no
     * status.
     */
    private int orderStatus;
    private int invoiceStates;
    private boolean canPrintEInvoice;
    private boolean alreadyCommented;
    private String csrfToken;
    private Shop shop;
    private String seatName;
    private int peopleCount;
    private String nickName;
    private String headerUrl;
    private String memo;
    private int num;
    private String startTime;
    private String endTime;
    private String checkOutTime;
    private String reserveTime;
    private String name;
    private String mobile;
    private String address;
    private double outFee;
    /**
     * kindMenuCountTotal is stored as given, not summed from kindMenuCounts here. The map and list
     * getters return the fields themselves, so changes made through them change this object.
     */
    private int kindMenuCountTotal;
    private HashMap<String, KindMenuCount> kindMenuCounts;
    private List<Food> foods;
    private PaymentInfo paymentInfo;

    public String getOrderId() { return orderId; }
    public String getOutId() { return outId; }
    public String getEntityId() { return entityId; }
    public int getOrderType() { return orderType; }
    public int getOrderStatus() { return orderStatus; }
    public int getInvoiceStates() { return invoiceStates; }
    public boolean isCanPrintEInvoice() { return canPrintEInvoice; }
    public boolean isAlreadyCommented() { return alreadyCommented; }
    public String getCsrfToken() { return csrfToken; }
    public Shop getShop() { return shop; }
    public String getSeatName() { return seatName; }
    public int getPeopleCount() { return peopleCount; }
    public String getNickName() { return nickName; }
    public String getHeaderUrl() { return headerUrl; }
    public String getMemo() { return memo; }
    public int getNum() { return num; }
    public String getStartTime() { return startTime; }
    public String getEndTime() { return endTime; }
    public String getCheckOutTime() { return checkOutTime; }
    public String getReserveTime() { return reserveTime; }
    public String getName() { return name; }
    public String getMobile() { return mobile; }
    public String getAddress() { return address; }
    public double getOutFee() { return outFee; }
    public int getKindMenuCountTotal() { return kindMenuCountTotal; }
    public HashMap<String, KindMenuCount> getKindMenuCounts() { return kindMenuCounts; }
    public List<Food> getFoods() { return foods; }
    public PaymentInfo getPaymentInfo() { return paymentInfo; }

    public enum OrderType {
        TAKEOUT(0), UN_TAKEOUT(1);

        private final int value;

        OrderType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The status codes of an order, from cancelled by the shop (-3) to complete (8).
     */
    public enum OrderStatus {
        /**
         * The codes are ordered but not consecutive: -3, -2, -1, then 2 up to 8. Adding 1 to
         * UNPAY_TIMEOUT (-1) gives 0, which is no status.
         */
        CANCEL(-3), REFUSE(-2), UNPAY_TIMEOUT(-1), UNACCEPT_TIMEOUT(2), PAY_WAITING(3),
        ACCEPT_WAITING(4), DELIVERY_WAITING(5), DELIVERY_ING(6), DELIVERED(7), ORDER_COMPLETE(8);

        private final int value;

        OrderStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
