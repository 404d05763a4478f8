package com.elnolin.card.data.entity;

import java.io.Serializable;

/**
 * RadioButton的Item信息
 */
public class RadioItemInfo implements Serializable {
    /**
     * Item标题
     */
    public String itemTitle;

    /**
     * 是否可选中
     */
    public Boolean isEnable;

    /**
     * 是否选中
     */
    public Boolean isChecked;


}
