/*
 * Holds a user's taste preferences: acrid level options plus liked and disliked label groups,
 * where each group is a TasteLabelVo of LabelVo entries. The selected-label getters walk both
 * levels of nesting and collect the labels flagged SELECTED. equals and clone recurse into
 * AcridVo, TasteLabelVo and LabelVo, so a deep copy that is edited later compares unequal to the
 * original whenever any nested field differs.
 */
package com.elnolin.card.data.entity.user;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserTastePreferVo implements Serializable,Cloneable {
    /**
     * Starts as an empty list, while the two label lists start null; a setter can still make it
     * null, and equals and clone handle that case.
     */
    private List<AcridVo> acridList = new ArrayList<>();
    private List<TasteLabelVo> dislikeLabelList;
    private List<TasteLabelVo> likeLabelList;

    public List<AcridVo> getAcridList() {
        return acridList;
    }

    public void setAcridList(List<AcridVo> acridList) {
        this.acridList = acridList;
    }

    public List<TasteLabelVo> getDislikeLabelList() {
        return dislikeLabelList;
    }

    public void setDislikeLabelList(List<TasteLabelVo> dislikeLabelList) {
        this.dislikeLabelList = dislikeLabelList;
    }

    public List<TasteLabelVo> getLikeLabelList() {
        return likeLabelList;
    }

    public void setLikeLabelList(List<TasteLabelVo> likeLabelList) {
        this.likeLabelList = likeLabelList;
    }

    public List<LabelVo> getDislikeSelectedLabelList() {
        return getSelectedLabelList(dislikeLabelList);
    }

    public List<LabelVo> getLikeSelectedLabelList() {
        return getSelectedLabelList(likeLabelList);
    }

    /**
     * Flattens the groups in order: for like groups [A selected, B not] and [C selected], the
     * result is [A, C]. Null or empty lists at either level are skipped. The returned list is new
     * but holds the same LabelVo instances, so changing one of them also changes its group.
     */
    private List<LabelVo> getSelectedLabelList(List<TasteLabelVo> tasteLabelVoList) {
        List<LabelVo> labelVos = new ArrayList<>();
        if (!emptyList(tasteLabelVoList)) {
            for (int i = 0; i < tasteLabelVoList.size(); i++) {
                final TasteLabelVo tasteLabelVo = tasteLabelVoList.get(i);
                if (!emptyList(tasteLabelVo.getMainMaterialList())) {
                    for (int j = 0; j < tasteLabelVo.getMainMaterialList().size(); j++) {
                        LabelVo labelVo = tasteLabelVo.getMainMaterialList().get(j);
                        if (labelVo.getIsSelected() == LabelVo.SELECTED) {
                            labelVos.add(labelVo);
                        }
                    }
                }
            }
        }

        return labelVos;
    }

    /**
     * The raw List parameter lets one helper serve both the TasteLabelVo lists and the LabelVo
     * lists.
     */
    private boolean emptyList(List list) {
        return list == null || list.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            result = true;
        } else {
            if (o instanceof UserTastePreferVo) {
                UserTastePreferVo userTastePreferVo = (UserTastePreferVo) o;

                // Each list comparison is null-safe and order-sensitive and uses the element
                // classes' equals; the first list that differs ends the checks.
                if (this.getAcridList() != null ? !this.getAcridList().equals(userTastePreferVo.getAcridList()) : userTastePreferVo.getAcridList() != null) {
                    result = false;
                } else if (this.getDislikeLabelList() != null ? !this.getDislikeLabelList().equals(userTastePreferVo.getDislikeLabelList()) : userTastePreferVo.getDislikeLabelList() != null) {
                    result = false;
                } else if (this.getLikeLabelList() != null ? !this.getLikeLabelList().equals(userTastePreferVo.getLikeLabelList()) : userTastePreferVo.getLikeLabelList() != null) {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone shares the three list references, so each non-null list is rebuilt below
        // with cloned elements. TasteLabelVo.clone copies its labels in turn, which makes the
        // result independent of this object.
        UserTastePreferVo vo = (UserTastePreferVo) super.clone();
        if (getAcridList() != null) {
            List<AcridVo> acridList = new ArrayList<>();
            for (AcridVo acridVo : getAcridList()) {
                acridList.add((AcridVo) acridVo.clone());
            }
            vo.setAcridList(acridList);
        }
        if (getDislikeLabelList() != null) {
            List<TasteLabelVo> dislikeList = new ArrayList<>();
            for (TasteLabelVo tasteLabelVo : getDislikeLabelList()) {
                dislikeList.add((TasteLabelVo) tasteLabelVo.clone());
            }
            vo.setDislikeLabelList(dislikeList);
        }
        if (getLikeLabelList() != null) {
            List<TasteLabelVo> likeList = new ArrayList<>();
            for (TasteLabelVo tasteLabelVo : getLikeLabelList()) {
                likeList.add((TasteLabelVo) tasteLabelVo.clone());
            }
            vo.setLikeLabelList(likeList);
        }
        return vo;
    }
}
