package com.elnolin.card.data.entity.findshops;

import java.io.Serializable;

/**
 * Where a shop search comes from (businessType) and the id it is about, e.g. a card.
 */
public class NearbyShopBusinessParam implements Serializable {
    private String businessType;
    private String businessId;

    public String getBusinessType() { return businessType; }
    public void setBusinessType(String businessType) { this.businessType = businessType; }
    public void setBusinessId(String businessId) { this.businessId = businessId; }
}
