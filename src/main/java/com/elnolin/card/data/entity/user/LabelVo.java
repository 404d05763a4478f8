/*
 * Holds one selectable label with a sort code, an id, a name and a selection flag. Equality checks
 * all four fields. clone gives an independent copy because every field is a primitive or an
 * immutable String. TasteLabelVo groups these labels and deep-copies them through this clone.
 */
package com.elnolin.card.data.entity.user;

import java.io.Serializable;

public class LabelVo implements Serializable,Cloneable {
    private int sortCode;
    private int isSelected;
    private int labelId;
    private String labelName;
    /**
     * These are the intended isSelected values; UserTastePreferVo collects the labels whose flag
     * equals SELECTED.
     */
    public static final short SELECTED = 1;
    public static final short UNSELECTED = 0;

    public LabelVo() {
    }

    public int getSortCode() {
        return sortCode;
    }

    public void setSortCode(int sortCode) {
        this.sortCode = sortCode;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    @Override
    public boolean equals(Object o) {
        // The checks run in the order selection, id, name (null-safe), sort code. Two labels alike
        // except for sortCode 1 versus 2 are unequal, so a change of order alone counts as a
        // difference.
        boolean result = true;
        if (this == o) {
            result = true;
        } else {
            if (o instanceof LabelVo) {
                LabelVo labelVo = (LabelVo) o;

                if (this.getIsSelected() != labelVo.getIsSelected()) {
                    result = false;
                } else if (this.getLabelId() != labelVo.getLabelId()) {
                    result = false;
                } else if (this.getLabelName() != null ? !this.getLabelName().equals(labelVo.getLabelName()) : labelVo.getLabelName() != null) {
                    result = false;
                } else if (this.getSortCode() != labelVo.getSortCode()) {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Kept protected; TasteLabelVo can still call it because it is in the same package.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
