/*
 * Describes a suit menu for display and choice: its ids, name, description, price, sold-out flag,
 * images and the groups whose menus the diner picks from. It has getters only.
 */
package com.elnolin.card.data.entity.carts;

import java.io.Serializable;
import java.util.List;

/**
 * A suit menu (套餐) with its groups of menus to choose from.
 */
public class MenuGroupVo implements Serializable {
    private String menuId;
    private String kindMenuId;
    private String name;
    private String desc;
    private double price;
    private boolean soldOut;
    private String[] imagePaths;
    private List<SuitMenuGroupVo> suitMenuGroupVos;

    public String getMenuId() { return menuId; }
    public String getKindMenuId() { return kindMenuId; }
    public String getName() { return name; }
    public String getDesc() { return desc; }
    public double getPrice() { return price; }
    public boolean isSoldOut() { return soldOut; }
    /**
     * Returns the stored array itself, so writing into it changes this object.
     */
    public String[] getImagePaths() { return imagePaths; }
    public List<SuitMenuGroupVo> getSuitMenuGroupVos() { return suitMenuGroupVos; }
}
