package com.elnolin.card.data.entity.order;

import java.io.Serializable;

/**
 * A diner at the table: name, avatar and member level.
 */
public class CustomerVo implements Serializable {
    private String id;
    private String name;
    private String imageUrl;
    private int level;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getImageUrl() { return imageUrl; }
    public int getLevel() { return level; }
}
