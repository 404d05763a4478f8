package com.elnolin.card.event;

import com.elnolin.card.data.entity.order.KindMenu;

import java.util.List;

/**
 * The kind-menu list event under the name MenuFragment builds it with.
 */
public class KindMenusEvent extends KindMenuListEvent {

    public KindMenusEvent(List<KindMenu> kindMenus, boolean smartOrder) {
        super(kindMenus, smartOrder);
    }
}
