/*
 * Links a shop's entityId to its currency symbol; both values are read-only strings.
 */
package com.elnolin.card.data.entity;

import java.io.Serializable;

/**
 * The currency symbol of a shop.
 */
public class CurrencyBean implements Serializable {
    private String entityId;
    private String currencySymbol;

    public String getEntityId() { return entityId; }
    public String getCurrencySymbol() { return currencySymbol; }
}
