/*
 * Holds a takeout bill's amounts (needFee, outFee, tablewareFee) and the menus on it. Menu is
 * recursive: each menu may carry childMenus of the same type. Code that walks or totals the bill
 * has to descend into every child list, and any of those lists may be null.
 */
package com.elnolin.card.data.entity.takeout;

import java.io.Serializable;
import java.util.List;

/**
 * The bill of a takeout order; fees are in cents.
 */
public class TakeoutBillInfoVo implements Serializable {
    private double needFee;
    private double outFee;
    private double tablewareFee;
    private List<Menu> menus;

    public double getNeedFee() { return needFee; }
    public double getOutFee() { return outFee; }
    public double getTablewareFee() { return tablewareFee; }
    public List<Menu> getMenus() { return menus; }

    /**
     * kind and status are raw ints with no constants defined here; num and fee belong to this menu
     * alone, apart from its children.
     */
    public static class Menu implements Serializable {
        private String name;
        private int kind;
        private int status;
        private int num;
        private double fee;
        private String makeName;
        private String specName;
        private List<Menu> childMenus;

        public String getName() { return name; }
        public int getKind() { return kind; }
        public int getStatus() { return status; }
        public int getNum() { return num; }
        public double getFee() { return fee; }
        public String getMakeName() { return makeName; }
        public String getSpecName() { return specName; }
        public List<Menu> getChildMenus() { return childMenus; }
    }
}
