/*
 * Collects the privilege lists shown together, namely cards, coupons, activities and discount
 * entries, along with their total counts and a memo. isEmpty reports whether there is nothing to
 * show by looking only at the four lists.
 */
package com.elnolin.card.data.entity.privilege;

import com.elnolin.card.data.entity.CardBean;

import java.util.List;

public class PrivilegeVo {

    /**
     * This class only holds the CardBean entries; it does not read their contents.
     */
    private List<CardBean> cardDataVoList;
    private List<CouponVo> couponVoList;
    private List<ProActivityVo> activityVoList;
    /**
     * Totals are stored as given and are never checked against the list sizes.
     */
    private int couponTotalNum;
    private int activityTotalNum;
    //返回的卡券数据
    private List<DiscountDogVo> discountDogVoList;
    private int discountDogTotalNum;
    private String memo;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public List<DiscountDogVo> getDiscountDogVoList() {
        return discountDogVoList;
    }

    public void setDiscountDogVoList(List<DiscountDogVo> discountDogVoList) {
        this.discountDogVoList = discountDogVoList;
    }

    public int getDiscountDogTotalNum() {
        return discountDogTotalNum;
    }

    public void setDiscountDogTotalNum(int discountDogTotalNum) {
        this.discountDogTotalNum = discountDogTotalNum;
    }

    public List<CouponVo> getCouponVoList() {
        return couponVoList;
    }

    public void setCouponVoList(List<CouponVo> couponVoList) {
        this.couponVoList = couponVoList;
    }

    public List<ProActivityVo> getActivityVoList() {
        return activityVoList;
    }

    public void setActivityVoList(List<ProActivityVo> activityVoList) {
        this.activityVoList = activityVoList;
    }

    public int getCouponTotalNum() {
        return couponTotalNum;
    }

    public void setCouponTotalNum(int couponTotalNum) {
        this.couponTotalNum = couponTotalNum;
    }

    public int getActivityTotalNum() {
        return activityTotalNum;
    }

    public void setActivityTotalNum(int activityTotalNum) {
        this.activityTotalNum = activityTotalNum;
    }


    public List<CardBean> getCardDataVoList() {
        return cardDataVoList;
    }

    public void setCardDataVoList(List<CardBean> cardDataVoList) {
        this.cardDataVoList = cardDataVoList;
    }

    /**
     * True only when each of the four lists is null or has no elements; the totals and memo are
     * ignored, so couponTotalNum 5 with a null couponVoList and the other lists empty still
     * returns true.
     */
    public boolean isEmpty() {
        return (cardDataVoList == null || cardDataVoList.size() < 1) &&
                (couponVoList == null || couponVoList.size() < 1) &&
                (activityVoList == null || activityVoList.size() < 1) &&
                (discountDogVoList == null || discountDogVoList.size() < 1);
    }

}
