package com.elnolin.card.data.entity.shop;

import java.io.Serializable;

/**
 * The advertisement text of a shop page.
 */
public class AdvertisingConf implements Serializable {
    private String advertisement;

    public String getAdvertisement() { return advertisement; }
}
