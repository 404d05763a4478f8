/*
 * Carries one int type code, fixed at construction and read by getType.
 */
package com.elnolin.card.event;

public class ShopTypeEvent {

    private final int type;

    public ShopTypeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
