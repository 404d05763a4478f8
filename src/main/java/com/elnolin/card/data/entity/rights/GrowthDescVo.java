package com.elnolin.card.data.entity.rights;

import java.io.Serializable;

/**
 * One way to gain growth value: its picture and description.
 */
public class GrowthDescVo implements Serializable {
    private String imageUrl;
    private String detail;

    public String getImageUrl() { return imageUrl; }
    public String getDetail() { return detail; }
}
