/*
 * Carries the kind menus and a smartOrder flag, both fixed at construction. KindMenusEvent
 * subclasses it unchanged, so a receiver typed to this class also gets those events.
 */
package com.elnolin.card.event;

import com.elnolin.card.data.entity.order.KindMenu;
import java.util.List;

public class KindMenuListEvent {

    private final List<KindMenu> kindMenus;
    private final boolean smartOrder;

    public KindMenuListEvent(List<KindMenu> kindMenus, boolean smartOrder) {
        this.kindMenus = kindMenus;
        this.smartOrder = smartOrder;
    }

    public List<KindMenu> getKindMenus() {
        return kindMenus;
    }

    public boolean isSmartOrder() {
        return smartOrder;
    }
}
