/*
 * Pairs a label name with the TemplateMenuVo list shown under it; both have getters only.
 */
package com.elnolin.card.data.entity.template;

import java.io.Serializable;
import java.util.List;

/**
 * A labelled group of template menus.
 */
public class MenuKindVo implements Serializable {
    private String labelName;
    private List<TemplateMenuVo> menuVoList;

    public String getLabelName() { return labelName; }
    public List<TemplateMenuVo> getMenuVoList() { return menuVoList; }
}
