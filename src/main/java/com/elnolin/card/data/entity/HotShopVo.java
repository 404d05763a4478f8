package com.elnolin.card.data.entity;

import com.elnolin.card.presentation.common.widget.horizontalshops.ShopItem;

import java.io.Serializable;

/**
 * A hot shop of the home page; it opens routeUrl when set, else the shop by entityId.
 */
public class HotShopVo extends ShopItem implements Serializable {
    private String entityId;
    private String name;
    private String logoUrl;
    private String routeUrl;

    @Override
    public String getEntityId() { return entityId; }

    @Override
    public String getName() { return name; }

    @Override
    public String getLogoUrl() { return logoUrl; }

    @Override
    public String getRouteUrl() { return routeUrl; }
}
