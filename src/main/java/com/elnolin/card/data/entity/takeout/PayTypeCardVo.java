/*
 * A member card offered as a way to pay an order: its id, name, code, owning entity (entityId,
 * entityName), balance, degree, mode and ratio, exposed only through getters.
 */
package com.elnolin.card.data.entity.takeout;

import java.io.Serializable;

/**
 * A member card that can pay an order; balance is in cents, ratio in tenths (85 = 8.5).
 */
public class PayTypeCardVo implements Serializable {
    private String id;
    private String name;
    private String code;
    private String entityId;
    private String entityName;
    private long balance;
    private double degree;
    /**
     * mode is a raw int, and this class defines no constants for it.
     */
    private int mode;
    private double ratio;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getCode() { return code; }
    public String getEntityId() { return entityId; }
    public String getEntityName() { return entityName; }
    public long getBalance() { return balance; }
    public double getDegree() { return degree; }
    public int getMode() { return mode; }
    public double getRatio() { return ratio; }
}
