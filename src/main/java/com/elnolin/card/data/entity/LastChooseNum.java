package com.elnolin.card.data.entity;

import java.io.Serializable;

/**
 * The diner count last chosen for a table, with when (ms).
 */
public class LastChooseNum implements Serializable {
    private String entityId;
    private String seatCode;
    private long updateTime;
    private int count;

    public String getEntityId() { return entityId; }
    public String getSeatCode() { return seatCode; }
    public long getUpdateTime() { return updateTime; }
    public int getCount() { return count; }
}
