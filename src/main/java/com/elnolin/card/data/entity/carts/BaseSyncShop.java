/*
 * Adds an owner-type integer to BaseEntity, with the codes OWNERTYPE_SHOP 1, OWNERTYPE_BRAND 2 and
 * OWNERTYPE_PLATE 3.
 */
package com.elnolin.card.data.entity.carts;

/**
 * 对于不同层级数据的公用属性
 */
public class BaseSyncShop extends BaseEntity {

    private static final long serialVersionUID = -7318968037025316987L;

    public static final String OWNERTYPE = "OWNERTYPE";

    /**
     * 数据所有者类型：品牌-2，商户-1，餐位-3
     */
    private Integer ownerType;

    public static Integer OWNERTYPE_SHOP = 1;
    public static Integer OWNERTYPE_BRAND = 2;
    public static Integer OWNERTYPE_PLATE = 3;

    public BaseSyncShop() {
        super();
    }

    /**
     * Null until set; the value is not checked against the three codes.
     */
    public Integer getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Integer ownerType) {
        this.ownerType = ownerType;
    }
}
