/*
 * Groups LabelVo entries under one material id and name, with an all-selected flag. equals
 * compares the nested list element by element through LabelVo.equals. clone deep-copies that list,
 * so editing a copy's labels leaves the source untouched. UserTastePreferVo uses both methods when
 * it compares and copies whole preference sets.
 */
package com.elnolin.card.data.entity.user;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TasteLabelVo implements Serializable ,Cloneable {
    private List<LabelVo> mainMaterialList;
    /**
     * Stored as a plain int with no link to the labels' own flags; nothing here recomputes it when
     * a label changes.
     */
    private int isAllSelected;
    private int labelMaterialId;
    private String labelMaterialName;

    public List<LabelVo> getMainMaterialList() {
        return mainMaterialList;
    }

    public void setMainMaterialList(List<LabelVo> mainMaterialList) {
        this.mainMaterialList = mainMaterialList;
    }

    public int getIsAllSelected() {
        return isAllSelected;
    }

    public void setIsAllSelected(int isAllSelected) {
        this.isAllSelected = isAllSelected;
    }

    public int getLabelMaterialId() {
        return labelMaterialId;
    }

    public void setLabelMaterialId(int labelMaterialId) {
        this.labelMaterialId = labelMaterialId;
    }

    public String getLabelMaterialName() {
        return labelMaterialName;
    }

    public void setLabelMaterialName(String labelMaterialName) {
        this.labelMaterialName = labelMaterialName;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            result = true;
        } else {
            if (o instanceof TasteLabelVo) {
                TasteLabelVo tasteLabelVo = (TasteLabelVo) o;
                // List.equals is order-sensitive, so the same labels in a different order make two
                // groups unequal. Two null lists count as a match.
                if (this.getMainMaterialList() != null ? !this.getMainMaterialList().equals(tasteLabelVo.getMainMaterialList()) : tasteLabelVo.getMainMaterialList() != null) {
                    result = false;
                } else if (this.getIsAllSelected() != tasteLabelVo.getIsAllSelected()) {
                    result = false;
                } else if (this.getLabelMaterialId() != tasteLabelVo.getLabelMaterialId()) {
                    result = false;
                } else if (this.getLabelMaterialName() != null ? !this.getLabelMaterialName().equals(tasteLabelVo.getLabelMaterialName()) : tasteLabelVo.getLabelMaterialName() != null) {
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
        // super.clone copies the fields but shares the list reference, so the list is rebuilt
        // below with a clone of each LabelVo.
        TasteLabelVo vo =(TasteLabelVo) super.clone();
        // A null list stays null in the copy.
        if (getMainMaterialList() != null ) {
            List<LabelVo> copy = new ArrayList<>();
            for (LabelVo labelVo : getMainMaterialList()) {
                copy.add((LabelVo) labelVo.clone());
            }
            vo.setMainMaterialList(copy);
        }
        return vo;
    }
}
