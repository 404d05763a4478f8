/*
 * Holds an order's comment state as two settable flags, plus the waiter's name and avatar, which
 * have getters only; both flags default to false until set.
 */
package com.elnolin.card.data.entity;

import java.io.Serializable;

/**
 * The comment state of an order and the waiter who served it.
 */
public class Comment implements Serializable {
    private boolean waiterOrderExit;
    private boolean alreadyCommented;
    private String waiterName;
    private String waiterAvatar;

    public boolean isWaiterOrderExit() { return waiterOrderExit; }
    public void setWaiterOrderExit(boolean waiterOrderExit) { this.waiterOrderExit = waiterOrderExit; }
    public boolean isAlreadyCommented() { return alreadyCommented; }
    public void setAlreadyCommented(boolean alreadyCommented) { this.alreadyCommented = alreadyCommented; }
    public String getWaiterName() { return waiterName; }
    public String getWaiterAvatar() { return waiterAvatar; }
}
