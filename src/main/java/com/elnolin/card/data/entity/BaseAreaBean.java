package com.elnolin.card.data.entity;

import java.io.Serializable;

/**
 * An area (province, city or town) to pick an address in.
 */
public class BaseAreaBean implements Serializable {
    private String id;
    private String name;

    public String getId() { return id; }
    public String getName() { return name; }
}
