/*
 * Holds one recharge rule for a card kind: the card-kind id and name, its own id, a condition
 * amount, the rule amount, gift points, a gift coupon count and an entity id. It is a plain
 * serializable bean with no logic. CardAndKindCardVo keeps a list of these in moneyRulePojoList
 * and returns that list unchanged.
 */
package com.elnolin.card.data.entity.card;

import java.io.Serializable;

/**
 * 充值规则
 */
public class MoneyRulePojo implements Serializable {
    /**
     * 卡种的id
     */
    private String kindCardId;

    /**
     * 卡种名称
     */
    private String kindCardName;

    /**
     * 主键id
     */
    private String id;

    /**
     * 满多少积分
     */
    private double condition;

    /**
     * 可以获取多少金额
     */
    private double rule;

    /**
     * 赠送的积分数
     */
    private double giftDegree;

    /**
     * 赠送卡券张数
     */
    private double giveCouponCount;

    /**
     * 实体id
     */
    private String entityId;

    public double getGiftDegree() {
        return giftDegree;
    }

    public void setGiftDegree(double giftDegree) {
        this.giftDegree = giftDegree;
    }

    /**
     * Stored as a double like the other numbers, so any fraction that is set comes back as is,
     * with no rounding here.
     */
    public double getGiveCouponCount() {
        return giveCouponCount;
    }

    public void setGiveCouponCount(double giveCouponCount) {
        this.giveCouponCount = giveCouponCount;
    }

    public String getKindCardId() {
        return kindCardId;
    }

    public void setKindCardId(String kindCardId) {
        this.kindCardId = kindCardId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * condition and rule are returned raw; nothing here checks that either one is positive or how
     * they relate.
     */
    public double getCondition() {
        return condition;
    }

    public void setCondition(double condition) {
        this.condition = condition;
    }

    public double getRule() {
        return rule;
    }

    public void setRule(double rule) {
        this.rule = rule;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getKindCardName() {
        return kindCardName;
    }

    public void setKindCardName(String kindCardName) {
        this.kindCardName = kindCardName;
    }
}
