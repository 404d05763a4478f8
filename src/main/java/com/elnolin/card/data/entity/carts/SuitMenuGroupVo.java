package com.elnolin.card.data.entity.carts;

import java.io.Serializable;
import java.util.List;

/**
 * One group of a suit menu: pick num of its menus; a required group is chosen for the diner.
 */
public class SuitMenuGroupVo implements Serializable {
    private String suitMenuDetailId;
    private String name;
    private int num;
    private boolean isRequired;
    private List<Menu> menus;

    public String getSuitMenuDetailId() { return suitMenuDetailId; }
    public String getName() { return name; }
    public int getNum() { return num; }
    public boolean getIsRequired() { return isRequired; }
    public List<Menu> getMenus() { return menus; }
}
