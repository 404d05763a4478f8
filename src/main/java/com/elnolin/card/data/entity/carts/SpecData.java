/*
 * Describes one spec item of a dish: its id, its display name, and how its price is adjusted,
 * given as a mode code and a scale value.
 */
package com.elnolin.card.data.entity.carts;

import java.io.Serializable;

public class SpecData implements Serializable {

    /**
     * 自动加价模式：1
     */
    public static final Short ADDMODE_AUTO = 1;
    /**
     * 手动加价模式：2
     */
    public static final Short ADDMODE_HAND = 2;

    private String specItemId;
    /**
     * Compare this with ADDMODE_AUTO or ADDMODE_HAND using equals, because both sides are boxed
     * Short objects; it is also null if the data never set it.
     */
    private Short priceMode;//从菜品东西关系里面获得的加价模式
    private Double priceScale;//1 ~ 9 折扣

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpecItemId() {
        return specItemId;
    }

    public void setSpecItemId(String specItemId) {
        this.specItemId = specItemId;
    }

    public Short getPriceMode() {
        return priceMode;
    }

    public void setPriceMode(Short priceMode) {
        this.priceMode = priceMode;
    }

    public Double getPriceScale() {
        return priceScale;
    }

    public void setPriceScale(Double priceScale) {
        this.priceScale = priceScale;
    }
}
