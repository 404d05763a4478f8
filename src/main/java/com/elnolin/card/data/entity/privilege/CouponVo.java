/*
 * Models a coupon on top of PromotionVo. It adds a shop name, obtain and use-date strings, its own
 * rule list, a ModeBean, dynamic-date settings, a held count, a fetchable flag and a list of
 * fetched times. Besides its accessors, it overrides clone to return a copy typed as PromotionVo.
 */
package com.elnolin.card.data.entity.privilege;

import android.util.Log;

import com.orhanobut.logger.Logger;

import java.util.List;

public class CouponVo extends PromotionVo {

    private String shopName;
    private String obtainCouponTime;
    private String couponUseDate;
    /**
     * Kept apart from the inherited ruleList; PromotionVo.getReRuleByKeyType searches only the
     * inherited list, never this one.
     */
    private List<ReRule> couponRuleList;
    private ModeBean mode;

    /**
     * Stored next to dynamicDays; nothing here ties the two together or reads dynamicDays based on
     * this flag.
     */
    private boolean dynamicDateType;

    private int dynamicDays;

    private int holdNum;

    private boolean canFetch;

    private List<FetchedTimeVo> fetchedTimeList;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<ReRule> getCouponRuleList() {
        return couponRuleList;
    }

    public void setCouponRuleList(List<ReRule> couponRuleList) {
        this.couponRuleList = couponRuleList;
    }

    public String getObtainCouponTime() {
        return obtainCouponTime;
    }

    public void setObtainCouponTime(String obtainCouponTime) {
        this.obtainCouponTime = obtainCouponTime;
    }

    public String getCouponUseDate() {
        return couponUseDate;
    }

    public void setCouponUseDate(String couponUseDate) {
        this.couponUseDate = couponUseDate;
    }

    public ModeBean getMode() {
        return mode;
    }

    public void setMode(ModeBean mode) {
        this.mode = mode;
    }

    public boolean isDynamicDateType() {
        return dynamicDateType;
    }

    public void setDynamicDateType(boolean dynamicDateType) {
        this.dynamicDateType = dynamicDateType;
    }

    public int getDynamicDays() {
        return dynamicDays;
    }

    public void setDynamicDays(int dynamicDays) {
        this.dynamicDays = dynamicDays;
    }

    public int getHoldNum() {
        return holdNum;
    }

    public void setHoldNum(int holdNum) {
        this.holdNum = holdNum;
    }

    public boolean isCanFetch() {
        return canFetch;
    }

    public void setCanFetch(boolean canFetch) {
        this.canFetch = canFetch;
    }

    public List<FetchedTimeVo> getFetchedTimeList() {
        return fetchedTimeList;
    }

    public void setFetchedTimeList(List<FetchedTimeVo> fetchedTimeList) {
        this.fetchedTimeList = fetchedTimeList;
    }

    @Override
    public Object clone() {
        PromotionVo copy = null;
        try {
            copy = (PromotionVo) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger.e(Log.getStackTraceString(e));
        }
        return copy;
    }
}
