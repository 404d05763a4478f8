/*
 * A name item that also carries the id of the reservation time slot it stands for. The key and
 * value are passed to NameItem's constructor, and the slot id is kept in this class.
 */
package com.elnolin.card.data.entity.order;

import java.io.Serializable;

/**
 * 预定时段名字Item
 */
public class ReserveTimeItem extends NameItem implements Serializable {

    private String reserveTimeId;
    public ReserveTimeItem(String key, String value,String reserveTimeId) {
        super(key, value);

        this.reserveTimeId = reserveTimeId;
    }

    public String getReserveTimeId() {

        return reserveTimeId;
    }
    public void setReserveTimeId(String value) {
        this.reserveTimeId = value;
    }
}
