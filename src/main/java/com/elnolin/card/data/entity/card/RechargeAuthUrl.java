/*
 * Serializable bean holding a recharge URL and an integer pay-type value, with plain getters and
 * setters; no field is checked or defaulted, so an unset int reads as 0.
 */
package com.elnolin.card.data.entity.card;

import java.io.Serializable;

public class RechargeAuthUrl implements Serializable {

    private String rechargeUrl;
    private int supportPayType;

    public String getRechargeUrl() {
        return rechargeUrl;
    }

    public void setRechargeUrl(String rechargeUrl) {
        this.rechargeUrl = rechargeUrl;
    }

    public int getSupportPayType() {
        return supportPayType;
    }

    public void setSupportPayType(int supportPayType) {
        this.supportPayType = supportPayType;
    }
}
