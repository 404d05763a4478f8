package com.elnolin.card.data.entity.findshops;

import java.io.Serializable;

/**
 * A service tag of a shop (takeout, queue, company card...), told apart by id.
 */
public class ShopTagVo implements Serializable {
    private int id;
    private String name;
    private String content;

    public ShopTagVo(int id, String name, String content) {
        this.id = id;
        this.name = name;
        this.content = content;
    }

    public int getId() { return id; }
    public String getContent() { return content; }
}
