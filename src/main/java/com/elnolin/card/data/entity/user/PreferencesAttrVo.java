/*
 * Collects preference ids as plain Integer lists for liked labels, disliked labels and diet, plus
 * a single acrid level. It holds only ids, not the LabelVo and AcridVo objects that
 * UserTastePreferVo holds.
 */
package com.elnolin.card.data.entity.user;

import java.io.Serializable;
import java.util.List;

public class PreferencesAttrVo implements Serializable {
    private List<Integer> likeLabelInfo;
    private List<Integer> dislikeLabelInfo;
    /**
     * Starts at -1 until setAcridLevel is called.
     */
    private int acridLevel = -1;
    private List<Integer> diet;

    public List<Integer> getLikeLabelInfo() {
        return likeLabelInfo;
    }

    public void setLikeLabelInfo(List<Integer> likeLabelInfo) {
        this.likeLabelInfo = likeLabelInfo;
    }

    public List<Integer> getDislikeLabelInfo() {
        return dislikeLabelInfo;
    }

    public void setDislikeLabelInfo(List<Integer> dislikeLabelInfo) {
        this.dislikeLabelInfo = dislikeLabelInfo;
    }

    public int getAcridLevel() {
        return acridLevel;
    }

    /**
     * The Integer argument is unboxed into the int field, so passing null throws
     * NullPointerException.
     */
    public void setAcridLevel(Integer acridLevel) {
        this.acridLevel = acridLevel;
    }

    public List<Integer> getDiet() {
        return diet;
    }

    public void setDiet(List<Integer> diet) {
        this.diet = diet;
    }
}
