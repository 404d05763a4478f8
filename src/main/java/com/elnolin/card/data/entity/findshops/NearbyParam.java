/*
 * Bundles a business parameter object and a condition parameter object so they can be passed as
 * one value. Both fields start null until their setters are called.
 */
package com.elnolin.card.data.entity.findshops;

public class NearbyParam {

    /**
     * Both fields are package-private rather than private, so classes in the same package can read
     * or write them directly without going through the accessors.
     */
    NearbyShopBusinessParam nearbyShopBusinessParam;

    NearbyShopConditionParam nearbyShopConditionParam;

    public NearbyShopBusinessParam getNearbyShopBusinessParam() {
        return nearbyShopBusinessParam;
    }

    public void setNearbyShopBusinessParam(NearbyShopBusinessParam nearbyShopBusinessParam) {
        this.nearbyShopBusinessParam = nearbyShopBusinessParam;
    }

    public NearbyShopConditionParam getNearbyShopConditionParam() {
        return nearbyShopConditionParam;
    }

    public void setNearbyShopConditionParam(NearbyShopConditionParam nearbyShopConditionParam) {
        this.nearbyShopConditionParam = nearbyShopConditionParam;
    }
}
