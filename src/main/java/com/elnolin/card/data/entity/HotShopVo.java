package com.elnolin.card.data.entity;

import com.elnolin.card.presentation.common.widget.horizontalshops.ShopItem;

import java.io.Serializable;

/**
 * A hot shop of the home page; a tap opens the shop by entityId.
 */
public class HotShopVo extends ShopItem implements Serializable {
    private String entityId;
    private String name;
    private String logoUrl;

    @Override
    public String getEntityId() { return entityId; }

    @Override
    public String getName() { return name; }

    @Override
    public String getLogoUrl() { return logoUrl; }
}
