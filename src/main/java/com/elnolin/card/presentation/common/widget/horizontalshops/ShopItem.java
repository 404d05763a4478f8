/*
 * A shop as the horizontal list shows it: subclasses supply the logo and name. A non-empty route
 * URL makes it a route, otherwise navigation uses the entity id; both default to empty strings.
 */
package com.elnolin.card.presentation.common.widget.horizontalshops;

import android.text.TextUtils;

public abstract class ShopItem {

    public abstract String getLogoUrl();

    public abstract String getName();

    public String getEntityId() {
        return "";
    }

    public String getRouteUrl() {
        return "";
    }

    public boolean isRoute() {
        return !TextUtils.isEmpty(getRouteUrl());
    }
}
