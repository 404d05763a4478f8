/*
 * Carries what a scanned code resolved to, and type tells whether it is the shop, table, order or
 * queue case. Every field but queueNo has a setter, so a scan result can also be built or adjusted
 * in code.
 */
package com.elnolin.card.data.entity.order;

import java.io.Serializable;

/**
 * What a scanned code points at: a shop, a table, an order or a queue (type).
 */
public class ScanBeanVo implements Serializable {
    private int type;
    private String entityId;
    private String seatCode;
    private String orderId;
    private String shopName;
    private String seatName;
    /**
     * queueNo has only a getter and is never written by this class's own methods.
     */
    private String queueNo;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getEntityId() { return entityId; }
    public void setEntityId(String entityId) { this.entityId = entityId; }
    public String getSeatCode() { return seatCode; }
    public void setSeatCode(String seatCode) { this.seatCode = seatCode; }
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String getShopName() { return shopName; }
    public void setShopName(String shopName) { this.shopName = shopName; }
    public String getSeatName() { return seatName; }
    public void setSeatName(String seatName) { this.seatName = seatName; }
    public String getQueueNo() { return queueNo; }
}
