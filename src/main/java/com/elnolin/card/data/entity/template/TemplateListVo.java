/*
 * Holds a list of templates with a diner count, and exposes an int on/off flag as a boolean.
 */
package com.elnolin.card.data.entity.template;

import java.io.Serializable;
import java.util.LinkedList;

public class TemplateListVo implements Serializable {

    private int dinerCount;//餐馆人数

    private int isTemplateOn;//是否是开启的状态

    private LinkedList<TemplateVo> templateList;//模板列表


    public int getDinerCount() {
        return dinerCount;
    }

    public void setDinerCount(int dinerCount) {
        this.dinerCount = dinerCount;
    }

    /**
     * True only when the stored flag is exactly 1; 0, 2 or any other number reads as false.
     */
    public boolean getIsTemplateOn() {
        return isTemplateOn == 1;
    }

    public void setIsTemplateOn(int isTemplateOn) {
        this.isTemplateOn = isTemplateOn;
    }

    public LinkedList<TemplateVo> getTemplateList() {
        return templateList;
    }

    public void setTemplateList(LinkedList<TemplateVo> templateList) {
        this.templateList = templateList;
    }
}
