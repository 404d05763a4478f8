/*
 * Accumulates two running double totals, one for the user's own count and one for others.
 */
package com.elnolin.card.data.entity;

public class MenuCountBean {
    private double myCount;
    private double othercount;

    public double getMyCount() {
        return myCount;
    }

    public void setMyCount(double count) {
        // Adds instead of replacing, so calling setMyCount(2) twice leaves 4.
        this.myCount += count;
    }

    public double getOthercount() {
        return othercount;
    }

    public void setOthercount(double count) {
        // Also accumulates: starting from 0, setOthercount(1.5) and then setOthercount(0.5) give
        // 2.0.
        this.othercount += count;
    }
}
