/*
 * Holds the synced menu fields shared by menu entities, on top of BaseSyncShop. Price and
 * specialPrice are boxed Doubles and may be null. The special, include and two-account flags are
 * Short codes, with getters only.
 */
package com.elnolin.card.data.entity.carts;

/**
 * The synced menu fields that Menu builds on. The Short flags are 1/0 codes, compare them with
 * Base.TRUE.
 */
public class BaseMenu extends BaseSyncShop {
    private static final long serialVersionUID = 1L;
    private String entityId;
    private String name;
    private String kindMenuId;
    private Double price;
    private Double specialPrice;// 特价
    private Short isSpecial;// 是否特价
    private Short isInclude;// 是否套菜
    private Short isTwoAccount;// 是否双单位
    private String buyAccount;// 点菜单位
    private String account;// 结账单位
    /**
     * A primitive short, unlike the boxed flags, so it reads 0 when never set rather than null.
     */
    private short acridLevel;// 辣度

    public String getEntityId() { return entityId; }
    public void setEntityId(String entityId) { this.entityId = entityId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getKindMenuId() { return kindMenuId; }
    public Double getPrice() { return price; }
    public void setPrice(Double price) { this.price = price; }
    public Double getSpecialPrice() { return specialPrice; }
    public Short getIsSpecial() { return isSpecial; }
    public Short getIsInclude() { return isInclude; }

    /**
     * Compares with Base.TRUE.equals, so a null isInclude yields false instead of failing on
     * unboxing.
     */
    public boolean isInclude() {
        return Base.TRUE.equals(isInclude);
    }

    public Short getIsTwoAccount() { return isTwoAccount; }
    public String getBuyAccount() { return buyAccount; }
    /**
     * account has a setter but no getter here, while buyAccount has only a getter.
     */
    public void setAccount(String account) { this.account = account; }
    public short getAcridLevel() { return acridLevel; }
}
