package com.elnolin.card.data.entity.order;

import java.io.Serializable;

/**
 * One part of a payment (a pay type or a promotion) and its amount in cents; checkStatus 1 = settled.
 */
public class PayFee implements Serializable {
    private int type;
    private int checkStatus;
    private int fee;

    public int getType() { return type; }
    public int getCheckStatus() { return checkStatus; }
    public int getFee() { return fee; }
}
