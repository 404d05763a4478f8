/*
 * Pairs a shop's entityId with its name, both read-only.
 */
package com.elnolin.card.data.entity;

import java.io.Serializable;

/**
 * A shop.
 */
public class ShopBean implements Serializable {
    private String entityId;
    private String name;

    public String getEntityId() { return entityId; }
    public String getName() { return name; }
}
