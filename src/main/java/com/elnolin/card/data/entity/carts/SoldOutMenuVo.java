package com.elnolin.card.data.entity.carts;

import java.io.Serializable;

/**
 * A cart menu that has sold out; kind is a CartHelper KIND_ code.
 */
public class SoldOutMenuVo implements Serializable {
    private String name;
    private int kind;

    public String getName() { return name; }
    public int getKind() { return kind; }
}
