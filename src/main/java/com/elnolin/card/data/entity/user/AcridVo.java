/*
 * Holds one acrid level option as a level number, a level string and a selection flag, compared
 * field by field in equals. clone gives a shallow copy, which is enough here because every field
 * is a primitive or an immutable String.
 */
package com.elnolin.card.data.entity.user;

import java.io.Serializable;

public class AcridVo implements Serializable,Cloneable {
    private int acridLevel;
    private String acridLevelString;
    private int isSelected;

    /**
     * These are the values meant for isSelected, but the field is an int, so setIsSelected stores
     * any other int as well.
     */
    public static final short SELECTED = 1;
    public static final short UNSELECTED = 0;

    public AcridVo() {
    }

    public int getAcridLevel() {
        return acridLevel;
    }

    public void setAcridLevel(int acridLevel) {
        this.acridLevel = acridLevel;
    }

    public String getAcridLevelString() {
        return acridLevelString;
    }

    public void setAcridLevelString(String acridLevelString) {
        this.acridLevelString = acridLevelString;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object o) {
        // Fields are compared in the order level, string, selection, and the first mismatch
        // decides. A null o fails instanceof and gives false. Two options alike except for
        // isSelected 1 versus 0 are unequal.
        boolean result = true;
        if (this == o) {
            result = true;
        } else {
            if (o instanceof AcridVo) {
                AcridVo acridVo = (AcridVo) o;
                if (this.getAcridLevel() != acridVo.getAcridLevel()) {
                    result = false;
                } else if (this.getAcridLevelString() != null ? !this.getAcridLevelString().equals(acridVo.getAcridLevelString()) : acridVo.getAcridLevelString() != null) {
                    result = false;
                } else if (this.getIsSelected() != acridVo.getIsSelected()) {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
