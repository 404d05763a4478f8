package com.elnolin.card.data.entity.findshops;

import java.io.Serializable;

/**
 * An attribute of a shop (food style, average price...), told apart by id.
 */
public class ShopAttribute implements Serializable {
    private int id;
    private String name;
    private String content;

    public ShopAttribute(int id, String name, String content) {
        this.id = id;
        this.name = name;
        this.content = content;
    }

    public int getId() { return id; }
    public String getContent() { return content; }
}
