/*
 * Bundles an upgrade-rule detail model and a grade display model for one dialog, either of which
 * may be unset.
 */
package com.elnolin.card.data.entity.rights;

import java.io.Serializable;

/**
 * 等级展示信息页的数据模型，根据该等级值判断，当前等级书信息页等级的类型，
 * 是当前等级展示信息，还是下一级等级的展示信息。
 *
 */
public class GrowthDialogVo implements Serializable {


    /** 升级规则页等级模型*/
    private GrowthDetailVo growthDetail;

    /** 等级展示页模型*/
    private GrowthGradeVo growthGrade;
    /** 升级规则页等级模型*/
    public GrowthDetailVo getGrowthDetail() {
        return growthDetail;
    }
    /** 升级规则页等级模型*/
    public void setGrowthDetail(GrowthDetailVo growthDetail) {
        this.growthDetail = growthDetail;
    }
    /** 等级展示页模型*/
    public GrowthGradeVo getGrowthGrade() {
        return growthGrade;
    }
    /** 等级展示页模型*/
    public void setGrowthGrade(GrowthGradeVo growthGrade) {
        this.growthGrade = growthGrade;
    }

    /**
     * True only when both parts are null; with just one part set it returns false, so callers must
     * still null-check each getter before use.
     */
    public boolean isEmpty() {
        return growthDetail == null && growthGrade == null;
    }
}
