/*
 * Carries the int error code a payment ended with, fixed at construction.
 */
package com.elnolin.card.event;

public class PayEndEvent {

    private final int errCode;

    public PayEndEvent(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
