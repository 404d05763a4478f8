/*
 * Holds the detail of one ordering template: its name, image and id, counts, an open flag, a sort
 * code and two menu lists, one flat and one grouped by kind. Values are stored as received. The
 * only conversion is orderIsOpen, which turns the int flag into a boolean.
 */
package com.elnolin.card.data.entity.template;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/***
 * 描述：订餐模板详情接口
 */
public class TemplateMenuData implements Serializable {
    private String templateImg;//模板图标
    private int menuCount;//模板内菜品数量
    private int orderIsOpen;//是否可以订餐
    private List<TemplateMenuVo> noMakSpeAddMenuList;//无特价和加价的菜品
    private int sortCode;//右侧悬浮导航列表排序码
    private int peopleCount;//就餐人数
    private String planId;//订餐id
    private String shopTemplateId;//模板Id
    private String templateName;//模板名字
    private LinkedList<MenuKindVo> menuKindVoList;//按照口味分类的所有菜品

    public String getTemplateImg() {
        return templateImg;
    }

    public void setTemplateImg(String templateImg) {
        this.templateImg = templateImg;
    }

    public int getMenuCount() {
        return menuCount;
    }

    public void setMenuCount(int menuCount) {
        this.menuCount = menuCount;
    }

    /**
     * Returns true only when the stored value is 1; any other number gives false, including the
     * default 0 before setOrderIsOpen runs.
     */
    public boolean orderIsOpen() {
        return orderIsOpen == 1 ?true:false;
    }

    public void setOrderIsOpen(int orderIsOpen) {
        this.orderIsOpen = orderIsOpen;
    }

    public List<TemplateMenuVo> getNoMakSpeAddMenuList() {
        return noMakSpeAddMenuList;
    }

    public void setNoMakSpeAddMenuList(List<TemplateMenuVo> noMakSpeAddMenuList) {
        this.noMakSpeAddMenuList = noMakSpeAddMenuList;
    }

    public int getSortCode() {
        return sortCode;
    }

    public void setSortCode(int sortCode) {
        this.sortCode = sortCode;
    }

    public int getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getShopTemplateId() {
        return shopTemplateId;
    }

    public void setShopTemplateId(String shopTemplateId) {
        this.shopTemplateId = shopTemplateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    /**
     * Declared as List, but the field and setter take only a LinkedList. The stored object is
     * therefore a LinkedList, or null if it was never set.
     */
    public List<MenuKindVo> getMenuKindVoList() {
        return menuKindVoList;
    }

    public void setMenuKindVoList(LinkedList<MenuKindVo> menuKindVoList) {
        this.menuKindVoList = menuKindVoList;
    }
}
