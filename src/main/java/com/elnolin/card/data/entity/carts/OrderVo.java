/*
 * Models an order of a table as a tree. The order carries its totals and its payment info. It
 * holds one OrderItem per diner, and each item holds OrderMenu entries that can nest further
 * OrderMenus. Every class here is read through getters; the only setter replaces the payment brief
 * list.
 */
package com.elnolin.card.data.entity.carts;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * An order of a table as the prepay page lists it. Fees are in yuan except taxFee, in cents.
 */
public class OrderVo implements Serializable {
    private String orderId;
    private String code;
    private int orderStatus;
    private String seatCode;
    private String seatName;
    private String cardId;
    private int peoples;
    private String memo;
    private String datetime;
    private int totalNum;
    private double totalFee;
    /**
     * HashMap rather than Map, so the field and its getter are tied to that concrete type; keys
     * are strings.
     */
    private HashMap<String, KindMenuDicVo> kindMenuDic;
    /**
     * One entry per diner; the number of menus across all items need not match totalNum, since
     * nothing here derives one from the other.
     */
    private List<OrderItem> orderItems;
    private PaymentInfo paymentInfo;

    public String getOrderId() { return orderId; }
    public String getCode() { return code; }
    public int getOrderStatus() { return orderStatus; }
    public String getSeatCode() { return seatCode; }
    public String getSeatName() { return seatName; }
    public String getCardId() { return cardId; }
    public int getPeoples() { return peoples; }
    public String getMemo() { return memo; }
    public String getDatetime() { return datetime; }
    public int getTotalNum() { return totalNum; }
    public double getTotalFee() { return totalFee; }
    public HashMap<String, KindMenuDicVo> getKindMenuDic() { return kindMenuDic; }
    public List<OrderItem> getOrderItems() { return orderItems; }
    public PaymentInfo getPaymentInfo() { return paymentInfo; }

    /**
     * The menus one diner ordered.
     */
    public static class OrderItem implements Serializable {
        private String headerUrl;
        private String nickname;
        private int level;
        /**
         * A boxed Double, unlike the primitive fields, so it can be null; unboxing it without a
         * null check throws NullPointerException.
         */
        private Double totalNumber;
        private String datetime;
        private List<OrderMenu> orderMenus;

        public String getHeaderUrl() { return headerUrl; }
        public String getNickname() { return nickname; }
        public int getLevel() { return level; }
        public Double getTotalNumber() { return totalNumber; }
        public String getDatetime() { return datetime; }
        public List<OrderMenu> getOrderMenus() { return orderMenus; }
    }

    /**
     * An ordered menu; a suit menu holds its child menus in orderMenus.
     */
    public static class OrderMenu implements Serializable {
        private String menuId;
        private String name;
        private int kind;
        private int status;
        /**
         * A double, so a quantity can be fractional, for example 1.5 of a menu sold by weight.
         */
        private double num;
        private String unit;
        private String make;
        private String spec;
        private boolean twoAccount;
        private double price;
        private double fee;
        /**
         * Recursive: a suit menu lists its child menus here, each child itself an OrderMenu, so
         * code walking the tree must handle both a null list and deeper nesting.
         */
        private List<OrderMenu> orderMenus;

        public String getMenuId() { return menuId; }
        public String getName() { return name; }
        public int getKind() { return kind; }
        public int getStatus() { return status; }
        public double getNum() { return num; }
        public String getUnit() { return unit; }
        public String getMake() { return make; }
        public String getSpec() { return spec; }
        public boolean isTwoAccount() { return twoAccount; }
        public double getPrice() { return price; }
        public double getFee() { return fee; }
        public List<OrderMenu> getOrderMenus() { return orderMenus; }
    }

    /**
     * One payment line; only its message text is carried.
     */
    public static class PaymentBriefInfo implements Serializable {
        private String payMsg;

        public String getPayMsg() { return payMsg; }
    }

    /**
     * Money figures of the order as doubles; no method here computes one from another, so needFee
     * is not checked against the other fees.
     */
    public static class PaymentInfo implements Serializable {
        private double originPrice;
        private double discountAmount;
        private double serviceCharge;
        private double radioFee;
        private double taxFee;
        private double needFee;
        private double paidFee;
        private List<PaymentBriefInfo> paymentBriefInfos;

        public double getOriginPrice() { return originPrice; }
        public double getDiscountAmount() { return discountAmount; }
        public double getServiceCharge() { return serviceCharge; }
        public double getRadioFee() { return radioFee; }
        public double getTaxFee() { return taxFee; }
        public double getNeedFee() { return needFee; }
        public double getPaidFee() { return paidFee; }
        public List<PaymentBriefInfo> getPaymentBriefInfos() { return paymentBriefInfos; }
        /**
         * The only setter on PaymentInfo; its name differs in case from the getter, and it
         * replaces the list reference rather than copying it.
         */
        public void setPaymentbriefInfos(List<PaymentBriefInfo> paymentBriefInfos) { this.paymentBriefInfos = paymentBriefInfos; }
    }
}
