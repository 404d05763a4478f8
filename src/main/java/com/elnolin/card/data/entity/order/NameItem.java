package com.elnolin.card.data.entity.order;

import java.io.Serializable;

/**
 * A named item: a key and the text shown for it.
 */
public class NameItem implements Serializable {
    private String key;
    private String value;

    public NameItem(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
