/*
 * Extends BusinessEntrie with the fields of one merchant card: name, discount, balance, card and
 * card-kind ids, activity ids and activity flags. Only getRatio computes anything: it turns the
 * stored int discount into display text, using string resources read through
 * CommonUtils.getString.
 */
package com.elnolin.card.data.entity.businesscircle;

import com.google.gson.annotations.SerializedName;
import com.elnolin.card.R;
import com.elnolin.card.utils.CommonUtils;

public class BusinessCard extends BusinessEntrie {

    /**
     * 卡名称
     */
    @SerializedName(value = "name", alternate = {"kindCardName"})
    private String name;

    /**
     * 折扣数
     */
    private int ratio;

    /**
     * 卡余额
     */
    private double balance;

    /**
     * 卡ID
     */
    private String cardId;

    /**
     * 活动ID
     */
    private String activityId;

    /***
     * 实体活动ID
     */
    private String activityEntityId;

    /***
     * 企业卡种id
     */
    private String kindCardId;

    /**
     * 0=未参加,1=已参加活动免费领卡模式,2=已参加活动买单免费领卡模式,3=已参加活动+买单免费领卡模式
     */
    private int isJoinActivity;

    /**
     * 活动领取标志（0:未领取  1:已领取）
     */
    private boolean isObtain;

    /**
     * 活动模式（0：会员领卡 1：止步会员  2：买单领卡  3.+买单领卡）
     */
    private int activityType;

    /**
     * Gson matches the JSON key isObtain to this field by its name, while the accessors follow the
     * boolean naming pattern isObtain/setObtain.
     */
    public boolean isObtain() {
        return isObtain;
    }

    public void setObtain(boolean obtain) {
        isObtain = obtain;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns text while setRatio takes an int, so the pair does not round-trip. 100 yields the
     * no_ratio string. A multiple of ten is divided by ten with integer division, so 80 gives "8"
     * plus the ratio suffix. Any other value keeps one decimal, so 85 gives "8.5" plus the suffix.
     */
    public String getRatio() {
        return ratio == 100 ? CommonUtils.getString(R.string.no_ratio)
                : ratio % 10 == 0 ? ratio / 10 + CommonUtils.getString(R.string.ratio)
                : String.valueOf(ratio / 10.0) + CommonUtils.getString(R.string.ratio);

    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }


    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityEntityId() {
        return activityEntityId;
    }

    public void setActivityEntityId(String activityEntityId) {
        this.activityEntityId = activityEntityId;
    }

    public String getKindCardId() {
        return kindCardId;
    }

    public void setKindCardId(String kindCardId) {
        this.kindCardId = kindCardId;
    }

    public int getIsJoinActivity() {
        return isJoinActivity;
    }

    public void setIsJoinActivity(int isJoinActivity) {
        this.isJoinActivity = isJoinActivity;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }
}
