/*
 * Models an activity promotion on top of PromotionVo. It adds a shop name, a creation time, image
 * and index display strings, separate reduce, discount and public rule lists, a can-use date, a
 * list of ModeBean modes and a use range. It has no logic beyond its accessors.
 */
package com.elnolin.card.data.entity.privilege;

import java.util.List;

public class ProActivityVo extends PromotionVo {
    private String shopName;
    private long createTime;
    private String activityImg;
    private String indexDisplay;
    /**
     * These rule lists are separate from the inherited ruleList, which is the only list that
     * PromotionVo.getReRuleByKeyType searches.
     */
    private List<ReRule> reduceRuleList;
    private List<ReRule> discountRuleList;
    private String canUseDate;
    /**
     * Each ModeBean gives its own labels through getModeName and getActivityName.
     */
    private List<ModeBean> modeList;

    private List<ReRule> publicRuleList;

    /**
     * Raw int with no range check; PromotionVo.UseRangeType lists named ranges at ordinals 0 to 3,
     * but nothing here converts between the two.
     */
    private int useRange;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public List<ReRule> getPublicRuleList() {
        return publicRuleList;
    }

    public void setPublicRuleList(List<ReRule> publicRuleList) {
        this.publicRuleList = publicRuleList;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<ReRule> getReduceRuleList() {
        return reduceRuleList;
    }

    public void setReduceRuleList(List<ReRule> reduceRuleList) {
        this.reduceRuleList = reduceRuleList;
    }

    public List<ReRule> getDiscountRuleList() {
        return discountRuleList;
    }

    public void setDiscountRuleList(List<ReRule> discountRuleList) {
        this.discountRuleList = discountRuleList;
    }

    public String getCanUseDate() {
        return canUseDate;
    }

    public void setCanUseDate(String canUseDate) {
        this.canUseDate = canUseDate;
    }

    public List<ModeBean> getModeList() {
        return modeList;
    }

    public void setModeList(List<ModeBean> modeList) {
        this.modeList = modeList;
    }

    public String getIndexDisplay() {
        return indexDisplay;
    }

    public void setIndexDisplay(String indexDisplay) {
        this.indexDisplay = indexDisplay;
    }


    public int getUseRange() {
        return useRange;
    }

    public void setUseRange(int useRange) {
        this.useRange = useRange;
    }
}
