/*
 * Holds one selectable diet label: an id, a name and a selection flag. Equality is field by field,
 * and the shallow clone still gives an independent copy because every field is a primitive or an
 * immutable String.
 */
package com.elnolin.card.data.entity.user;

import java.io.Serializable;

public class DietVo implements Serializable ,Cloneable {
    /**
     * These are the intended values of isSelected; the setter does not restrict it to them.
     */
    public static final short SELECTED = 1;
    public static final short UNSELECTED = 0;
    private int labelId;
    private String labelName;
    private int isSelected;

    public DietVo() {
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
        // Compares selection first, then id, then name with null-safe equality, so two null names
        // match. A null argument or one that is not a DietVo gives false.
        boolean result = true;
        if (this == o) {
            result = true;
        } else {
            if (o instanceof DietVo) {
                DietVo labelVo = (DietVo) o;
                if (this.getIsSelected() != labelVo.getIsSelected()) {
                    result = false;
                } else if (this.getLabelId() != labelVo.getLabelId()) {
                    result = false;
                } else if (this.getLabelName() != null ? !this.getLabelName().equals(labelVo.getLabelName()) : labelVo.getLabelName() != null) {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Object.clone copies all three fields. The method stays protected, so only code in this
     * package or in a subclass can call it.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
