/*
 * Holds the parameters of a pushed message: order, entity and queue ids, an int type, and seat and
 * shop names.
 */
package com.elnolin.card.data.entity.message;

import java.io.Serializable;

/**
 * The parameters of a pushed message.
 */
public class AllParamBean implements Serializable {
    private String orderId;
    private String entityId;
    private String queueId;
    /**
     * An int code; no constants for its values are declared here.
     */
    private int type;
    private String seatCode;
    private String shopName;
    private String seatName;

    public String getOrderId() { return orderId; }
    public String getEntityId() { return entityId; }
    public String getQueueId() { return queueId; }
    public int getType() { return type; }
    public String getSeatCode() { return seatCode; }
    public String getShopName() { return shopName; }
    public String getSeatName() { return seatName; }
}
