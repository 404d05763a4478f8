/*
 * Describes one menu in a template list: ids, name, url, price, startNum, text labels, acrid and
 * recommend levels, and int flags for make, spec and addition. Only menuIdList, labelName and
 * groupHead have setters. Code that groups a flat list can therefore mark group heads and attach
 * ids after the server data is loaded.
 */
package com.elnolin.card.data.entity.template;

import java.io.Serializable;
import java.util.List;

/**
 * A menu of a template menu list. hasMake, hasSpec and hasAddition are Exist ordinals; a group
 * head carries the label of the menus after it.
 */
public class TemplateMenuVo implements Serializable {
    private String menuId;
    /**
     * menuIdList sits beside the single menuId and can be replaced through its setter; nothing
     * here keeps the two in step.
     */
    private List<String> menuIdList;
    private String menuName;
    private String url;
    private double price;
    private int startNum;
    private String account;
    private String buyAccount;
    private String labelName;
    private String labelInfo;
    private String typeLabel;
    private String couponTitle;
    private String specialTagString;
    private int acridLevel;
    private int recommendLevel;
    /**
     * Each has-field is compared with an Exist ordinal: NO is 0 and YSE is 1, so the int default
     * of 0 reads as NO.
     */
    private int hasMake;
    private int hasSpec;
    private int hasAddition;
    private boolean groupHead;

    public String getMenuId() { return menuId; }
    public List<String> getMenuIdList() { return menuIdList; }
    public void setMenuIdList(List<String> menuIdList) { this.menuIdList = menuIdList; }
    public String getMenuName() { return menuName; }
    public String getUrl() { return url; }
    public double getPrice() { return price; }
    public int getStartNum() { return startNum; }
    public String getAccount() { return account; }
    public String getBuyAccount() { return buyAccount; }
    public String getLabelName() { return labelName; }
    public void setLabelName(String labelName) { this.labelName = labelName; }
    public String getLabelInfo() { return labelInfo; }
    public String getTypeLabel() { return typeLabel; }
    public String getCouponTitle() { return couponTitle; }
    public String getSpecialTagString() { return specialTagString; }
    public int getAcridLevel() { return acridLevel; }
    public int getRecommendLevel() { return recommendLevel; }
    public int getHasMake() { return hasMake; }
    public int getHasSpec() { return hasSpec; }
    public int getHasAddition() { return hasAddition; }
    public boolean isGroupHead() { return groupHead; }
    public void setGroupHead(boolean groupHead) { this.groupHead = groupHead; }

    /**
     * The ints in hasMake, hasSpec and hasAddition depend on this constant order; inserting or
     * reordering constants changes what stored values mean.
     */
    public enum Exist {
        NO, YSE
    }
}
