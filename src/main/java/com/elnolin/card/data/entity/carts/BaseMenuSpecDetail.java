/*
 * Abstract holder for one spec option of a dish: name, portion count, raw-material scale, owning
 * dish id, spec category id, sort code, and pricing mode with its scale. It extends BaseSyncShop,
 * so each instance also carries the owner type and the Base id, version and validity fields.
 * Uppercase constants give a table name and column names beside the matching fields.
 */
package com.elnolin.card.data.entity.carts;

/**
 * 规格详情实体基类<br>
 */
public abstract class BaseMenuSpecDetail extends BaseSyncShop {
    private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "MENUSPECDETAIL";

    public static final String MENUID = "MENUID";

    public static final String SPECITEMID = "SPECITEMID";

    public static final String RAWSCALE = "RAWSCALE";

    /**
     * 规格名称
     */
    private String name;

    /**
     * 份量
     */
    private int count;

    /**
     * 原料单位换算份量单位比例
     */
    private Double rawScale;

    /**
     * 所属菜品的id
     */
    private String menuId;

    /**
     * 规格分类的id
     */
    private String specItemId;

    public static final String SORTCODE = "SORTCODE";

    /**
     * 排序码
     */
    private Integer sortCode;

    public static final String PRICEMODE = "PRICEMODE";

    /**
     * 价格模式
     */
    private Short priceMode;

    public static final String PRICESCALE = "PRICESCALE";

    /**
     * 价格比例
     */
    private Double priceScale;

    public BaseMenuSpecDetail() {
        super();
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * count is a primitive int, so it reads 0 when unset. rawScale, sortCode, priceMode and
     * priceScale are boxed and read null until set.
     */
    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Double getRawScale() {
        return rawScale;
    }

    public void setRawScale(Double rawScale) {
        this.rawScale = rawScale;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getSpecItemId() {
        return specItemId;
    }

    public void setSpecItemId(String specItemId) {
        this.specItemId = specItemId;
    }

    public Integer getSortCode() {
        return sortCode;
    }

    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

    /**
     * CartHelper defines PRICE_MODE_SCALE as 1 and PRICE_MODE_ADD as 2, but this setter accepts
     * any Short, including null.
     */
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
