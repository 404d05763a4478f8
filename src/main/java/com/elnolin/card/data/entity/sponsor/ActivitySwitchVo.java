package com.elnolin.card.data.entity.sponsor;

import java.io.Serializable;

/**
 * Whether sponsoring is open in a shop and whether an order can be commented.
 */
public class ActivitySwitchVo implements Serializable {
    private boolean open;
    private boolean orderComment;
    private int num;

    public boolean isOpen() { return open; }
    public boolean isOrderComment() { return orderComment; }
    public int getNum() { return num; }
}
