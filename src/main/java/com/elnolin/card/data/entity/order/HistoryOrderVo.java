package com.elnolin.card.data.entity.order;

import com.elnolin.card.data.entity.carts.Menu;

import java.io.Serializable;
import java.util.List;

/**
 * The menus of an earlier order; openTime is "yyyy-MM-dd HH:mm:ss".
 */
public class HistoryOrderVo implements Serializable {
    private String openTime;
    private List<Menu> menusVos;

    public String getOpenTime() { return openTime; }
    public List<Menu> getMenusVos() { return menusVos; }
}
