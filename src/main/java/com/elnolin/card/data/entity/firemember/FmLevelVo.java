/*
 * Serializable pairing of a customer identifier with that customer's fire seed level. The level is
 * an int that stays 0 until it is set.
 */
package com.elnolin.card.data.entity.firemember;

import java.io.Serializable;

public class FmLevelVo implements Serializable {
    private String customerId;
    private int fireSeedLevel;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public int getFireSeedLevel() {
        return fireSeedLevel;
    }

    public void setFireSeedLevel(int fireSeedLevel) {
        this.fireSeedLevel = fireSeedLevel;
    }
}
