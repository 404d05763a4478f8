/*
 * Describes how one pager dot looks: whether it marks the current page (state) and whether it is
 * selected. Both values are mutable.
 */
package com.elnolin.card.data.entity.template;

import java.io.Serializable;

/**
 * A dot of the menu detail pager; state is a PageIndexState ordinal.
 */
public class MenuDetailPageIndexVo implements Serializable {
    /**
     * INDEX_DEFAULT has ordinal 0, so the no-argument constructor yields a default, unselected
     * dot.
     */
    private int state;
    private boolean selected;

    public MenuDetailPageIndexVo() {
    }

    public MenuDetailPageIndexVo(int state, boolean selected) {
        this.state = state;
        this.selected = selected;
    }

    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }

    public enum PageIndexState {
        INDEX_DEFAULT, INDEX_CURRENT
    }
}
