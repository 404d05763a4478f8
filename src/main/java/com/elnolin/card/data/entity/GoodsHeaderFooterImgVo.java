package com.elnolin.card.data.entity;

import java.io.Serializable;

/**
 * An image shown above or below a menu detail; type tells where.
 */
public class GoodsHeaderFooterImgVo implements Serializable {
    private String url;
    private Integer type;

    public String getUrl() { return url; }
    public Integer getType() { return type; }
}
