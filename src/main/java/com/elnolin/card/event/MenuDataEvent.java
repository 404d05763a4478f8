/*
 * Mutable holder filled through setters before it is handed on; every field starts as null or
 * false until set.
 */
package com.elnolin.card.event;

import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;

import java.util.List;

/**
 * The loaded menus, or the error message when loading failed.
 */
public class MenuDataEvent {

    /**
     * Written by setMessage rather than by a setter named after the field; null means no error
     * message was set.
     */
    private String errorMsg;
    private List<Menu> menus;
    /**
     * Discount entries that travel with the menus; null unless setDiscounts is called.
     */
    private List<DiscountDogVo> discounts;
    /**
     * Written only by setStatisticVisible and false until then.
     */
    private boolean statisticVisible;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setMessage(String message) {
        this.errorMsg = message;
    }

    public List<Menu> getMenus() {
        return menus;
    }

    public void setMenus(List<Menu> menus) {
        this.menus = menus;
    }

    public List<DiscountDogVo> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<DiscountDogVo> discounts) {
        this.discounts = discounts;
    }

    public void setStatisticVisible(boolean statisticVisible) {
        this.statisticVisible = statisticVisible;
    }
}
