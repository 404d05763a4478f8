package com.elnolin.card.data.entity;

import java.io.Serializable;

/**
 * An entry of the food map on the home page.
 */
public class FoodMapVo implements Serializable {
    private int type;
    private String title;
    private String imgUrl;
    private String contentUrl;

    public int getType() { return type; }
    public String getTitle() { return title; }
    public String getImgUrl() { return imgUrl; }
    public String getContentUrl() { return contentUrl; }
}
