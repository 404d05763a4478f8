package com.elnolin.card.data.entity.carts;

import java.io.Serializable;

/**
 * The item count of one cart; code tells which cart it is.
 */
public class CartBriefInfo implements Serializable {
    private int code;
    private int count;

    public int getCode() { return code; }
    public int getCount() { return count; }
}
