/*
 * Describes one in-progress order shown on a status card: the store, the seat, the dish count, a
 * status code with its text, server and creation times, an expiry time and a nested payment
 * summary. The int type field takes one of the five constants declared here, and getOrderType
 * folds it into two groups. getPayPre turns the stored int flag into a boolean. The seat getters
 * replace null with an empty string so display code can use them directly.
 */
package com.elnolin.card.data.entity.statecard;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description：进行中订单的实体模型
 *
 */
public class OrderInfoVo implements Serializable {

    private String id;


    /** 实体ID */
    private String entityId;

    /** 实体名称 */
    private String entityName;

    /**
     * 实体电话
     */
    private String entityPhone;

    // 桌台号编码 无则返回null
    private String seatCode;

    // 桌台号名称 无则返回null
    private String seatName;

    /**
     * Stored as an int from the incoming data; only the value 1 counts as true in getPayPre.
     */
    private int payPre;

    private int menuNum;// 菜品数量


    private int status;// 订单状态码

    private String statusDesc;// 订单状态描述

    private String statusName;// 订单状态名称

    private long timeStamp;// 服务器当前时间

    private long createTime;// 排队时间


    /**
     * Values for the type field: 3 and 4 form the takeout group in getOrderType, and every other
     * value counts as dine-in.
     */
    public static final int DINEIN_ORDER_TYPE = 1;    // 中央厨房点餐
    public static final int DINEIN_TAKEOUT_TYPE = 2;  // 中央厨房外卖
    public static final int TAKEOUT_ORDER_TYPE = 3;   // 外卖点餐
    public static final int TAKEOUT_TAKEOUT_TYPE = 4; // 外卖外卖
    public static final int QUEUE_TYPE = 5;           // 排队

    /**
     * Source-retained marker with no members, so it is dropped at compilation and adds no check to
     * the type field.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StateCardType {
    }

    private int type;

    private String typeName;

    private PaymentInfoVo paymentInfo;

    private long expiredTime;

    // 外卖类型返回 0，其余返回 DINEIN_ORDER_TYPE
    public int getOrderType() {
        return type == TAKEOUT_ORDER_TYPE
                || type == TAKEOUT_TAKEOUT_TYPE ? 0 : DINEIN_ORDER_TYPE;
    }

    /**
     * Named like a getter but returns a boolean from an int field: payPre 1 gives true, and 0 or
     * any other number gives false.
     */
    public boolean getPayPre() {
        return payPre == 1;
    }

    public void setPayPre(int payPre) {
        this.payPre = payPre;
    }

    public PaymentInfoVo getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(PaymentInfoVo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityPhone() {
        return entityPhone;
    }

    public void setEntityPhone(String entityPhone) {
        this.entityPhone = entityPhone;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public int getMenuNum() {
        return menuNum;
    }

    public void setMenuNum(int menuNum) {
        this.menuNum = menuNum;
    }

    /**
     * Static, so it returns 1 without needing an order instance and ignores the type field.
     */
    public static int getDineinOrderType() {
        return DINEIN_ORDER_TYPE;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * A null seat code, for an order without a seat, becomes "" so callers can display or
     * concatenate it without a null check; setSeatCode still stores null.
     */
    public String getSeatCode() {
        return seatCode == null ? "" : seatCode;
    }

    public void setSeatCode(String seatCode) {
        this.seatCode = seatCode;
    }

    public String getSeatName() {
        return seatName == null ? "" : seatName;
    }

    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Money figures of the order, held as doubles. As a non-static inner class, each instance is
     * created through an enclosing OrderInfoVo and keeps a reference to it.
     */
    public class PaymentInfoVo implements Serializable {
        private double needFee;
        private double paidFee;
        private double totalPrice;
        private double agioTotal;

        public double getNeedFee() {
            return needFee;
        }

        public void setNeedFee(double needFee) {
            this.needFee = needFee;
        }

        public double getPaidFee() {
            return paidFee;
        }

        public void setPaidFee(double paidFee) {
            this.paidFee = paidFee;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public double getAgioTotal() {
            return agioTotal;
        }

        public void setAgioTotal(double agioTotal) {
            this.agioTotal = agioTotal;
        }
    }

}
