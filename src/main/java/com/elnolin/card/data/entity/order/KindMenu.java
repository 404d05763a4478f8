/*
 * Groups menus under a named kind. The parent kind is referenced only by its name string, so
 * finding the parent means matching that name against other KindMenu names.
 */
package com.elnolin.card.data.entity.order;

import com.elnolin.card.data.entity.carts.Menu;

import java.io.Serializable;
import java.util.List;

/**
 * A menu kind with its menus.
 */
public class KindMenu implements Serializable {
    private String name;
    private String parentKindMenuName;
    private List<Menu> menus;

    public String getName() { return name; }
    public String getParentKindMenuName() { return parentKindMenuName; }
    public List<Menu> getMenus() { return menus; }
}
