/*
 * Holds a square advert: the image to display and the content URL behind it.
 */
package com.elnolin.card.data.entity.businesscircle;

import java.io.Serializable;

/**
 * An advertisement of the square.
 */
public class SquareAdVo implements Serializable {
    private String imgUrl;
    private String contentUrl;

    public String getImgUrl() { return imgUrl; }
    public String getContentUrl() { return contentUrl; }
}
