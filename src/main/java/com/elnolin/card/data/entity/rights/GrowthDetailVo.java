/*
 * Holds what one membership-grade information page shows: the current grade and growth value, the
 * next grade and the growth still needed to reach it, a display type, a custom image path and an
 * array of description entries. Every field is read and written only through its own getter and
 * setter pair, with no checks or derived values. Keeping grade, nextGrade, growthValue and
 * needGrowthValue consistent with each other is left to the code that fills the object.
 */
package com.elnolin.card.data.entity.rights;

import java.io.Serializable;

/**
 * 等级展示信息页的数据模型，根据该等级值判断，当前等级书信息页等级的类型，
 * 是当前等级展示信息，还是下一级等级的展示信息。
 *
 */
public class GrowthDetailVo implements Serializable {
    /** 信息描述*/
    private GrowthDescVo[] desc;

    /** 当前会员等级*/
    private int grade;

    /** 等级展示信息类型*/
    private int growthType;

    /** 当前会员成长值*/
    private long growthValue;

    /** 会员等级自定义图片的路径*/
    private String imgPath;

    /** 当前等级达到下一级会员等级须要的成长值 */
    private long needGrowthValue;

    /** 当前会员等级的下一级 */
    private int nextGrade;
    /** 信息描述*/
    public GrowthDescVo[] getDesc() {
        // Returns the stored array itself, not a copy, so a caller that changes its elements
        // changes this object too.
        return desc;
    }
    /** 信息描述*/
    public void setDesc(GrowthDescVo[] desc) {
        this.desc = desc;
    }
    /** 当前会员等级*/
    public int getGrade() {
        return grade;
    }
    /** 当前会员等级*/
    public void setGrade(int grade) {
        this.grade = grade;
    }
    /** 等级展示信息类型*/
    public int getGrowthType() {
        return growthType;
    }
    /** 等级展示信息类型*/
    public void setGrowthType(int growthType) {
        this.growthType = growthType;
    }
    /** 当前会员成长值*/
    public long getGrowthValue() {
        return growthValue;
    }
    /** 当前会员成长值*/
    public void setGrowthValue(long growthValue) {
        this.growthValue = growthValue;
    }
    /** 会员等级自定义图片的路径*/
    public String getImgPath() {
        return imgPath;
    }
    /** 会员等级自定义图片的路径*/
    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
    /** 当前等级达到下一级会员等级须要的成长值 */
    public long getNeedGrowthValue() {
        return needGrowthValue;
    }
    /** 当前等级达到下一级会员等级须要的成长值 */
    public void setNeedGrowthValue(long needGrowthValue) {
        this.needGrowthValue = needGrowthValue;
    }
    /** 当前会员等级的下一级 */
    public int getNextGrade() {
        return nextGrade;
    }
    /** 当前会员等级的下一级 */
    public void setNextGrade(int nextGrade) {
        this.nextGrade = nextGrade;
    }


}
