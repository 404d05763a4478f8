package com.elnolin.card.data.entity.shop;

import java.io.Serializable;

/**
 * The video of a shop and its cover image.
 */
public class VideoInfoVo implements Serializable {
    private String url;
    private String imageUrl;

    public String getUrl() { return url; }
    public String getImageUrl() { return imageUrl; }
}
