/*
 * Keeps a counter and a last feed timestamp, and the counter's getter caps the value it reports.
 */
package com.elnolin.card.data.entity.message;

public class MessageDataBean {
    private int centerNum;
    private long lastFeedTime;

    public int getCenterNum() {
        // Caps only what is reported: a stored 150 reads back as 99, while plus and minus keep
        // working on the real stored count.
        return centerNum <= 99 ? centerNum : 99;
    }

    public void setCenterNum(int centerNum) {
        this.centerNum = centerNum;
    }

    public void plusCenterNum() {
        this.centerNum += 1;
    }

    /**
     * The decrement stops at zero, but setCenterNum can still store a negative value, which the
     * getter then returns as is.
     */
    public void minusCenterNum() {
        if (this.centerNum > 0)
            this.centerNum -= 1;
    }

    public long getLastFeedTime() {
        return lastFeedTime;
    }

    public void setLastFeedTime(long lastFeedTime) {
        this.lastFeedTime = lastFeedTime;
    }
}
