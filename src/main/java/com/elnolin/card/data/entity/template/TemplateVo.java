/*
 * Holds one template entry from the templateList in TemplateListVo: a name, an image, two int
 * counts and an id. Plain get/set pairs with no checks, so unset strings stay null and ints stay
 * 0.
 */
package com.elnolin.card.data.entity.template;

import java.io.Serializable;

public class TemplateVo implements Serializable {

    private String templateName;//模板名称

    private String templateImg;//模板图片

    private int cpi;//模板个数

    private int menuCount;//模板菜单个数


    /**
     * The same field name appears in TemplateMenuData, whose detail record also carries it. It is
     * kept as a string and never checked, so null or empty values pass through unchanged.
     */
    private String shopTemplateId;//模板id

    public String getTemplateImg() {
        return templateImg;
    }

    public void setTemplateImg(String templateImg) {
        this.templateImg = templateImg;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public int getCpi() {
        return cpi;
    }

    public void setCpi(int cpi) {
        this.cpi = cpi;
    }

    public int getMenuCount() {
        return menuCount;
    }

    public void setMenuCount(int menuCount) {
        this.menuCount = menuCount;
    }

    public String getShopTemplateId() {
        return shopTemplateId;
    }

    public void setShopTemplateId(String shopTemplateId) {
        this.shopTemplateId = shopTemplateId;
    }
}
