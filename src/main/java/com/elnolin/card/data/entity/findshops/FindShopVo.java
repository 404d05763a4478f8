/*
 * Holds one shop of a search result, extending ShopItem, with its id, name, logo, address,
 * coordinate, distance, tags, attributes and extends. It exposes them through getters, with the
 * shop id also returned as the entity id.
 */
package com.elnolin.card.data.entity.findshops;

import com.elnolin.card.data.entity.shop.ExtendsVo;
import com.elnolin.card.presentation.common.widget.horizontalshops.ShopItem;

import java.io.Serializable;
import java.util.List;

/**
 * A shop in a search result; coordinate is "longitude,latitude" and distance is in metres.
 */
public class FindShopVo extends ShopItem implements Serializable {
    private String shopId;
    private String name;
    private String logoUrl;
    private String address;
    /**
     * Kept as one string, so a caller must split it on the comma to get longitude and latitude.
     */
    private String coordinate;
    private double distance;
    /**
     * Protected, unlike the other fields, so subclasses can read and replace the tags and
     * attributes directly.
     */
    protected List<ShopTagVo> newShopTags;
    protected List<ShopAttribute> shopAttributes;
    private List<ExtendsVo> extendsVos;

    public String getShopId() { return shopId; }
    /**
     * Returns shopId, so a shop's entity id and shop id are always the same value.
     */
    public String getEntityId() { return shopId; }
    public String getName() { return name; }
    public String getLogoUrl() { return logoUrl; }
    public String getAddress() { return address; }
    public String getCoordinate() { return coordinate; }
    public double getDistance() { return distance; }
    public List<ShopTagVo> getNewShopTags() { return newShopTags; }
    public List<ShopAttribute> getShopAttributes() { return shopAttributes; }
    public List<ExtendsVo> getExtendsVos() { return extendsVos; }
}
