/*
 * Serves as the base for CouponVo and ProActivityVo, holding ids, a title, start and end times,
 * notes and a rule list. Two lookups return the content of the first rule whose type equals a
 * given key. Being Cloneable lets subclasses call super.clone, as CouponVo does. Nested enums name
 * statuses, promotion types and use ranges.
 */
package com.elnolin.card.data.entity.privilege;

import java.util.List;

public class PromotionVo implements Cloneable {
    private String promotionId;
    private String entityId;
    private String title;
    private long startTime;
    private long endTime;

    private String notes;

    private List<ReRule> ruleList;

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<ReRule> getRuleList() {
        return ruleList;
    }

    public void setRuleList(List<ReRule> ruleList) {
        this.ruleList = ruleList;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * 获取指定类型的规则内容，规则须属于该 owner 或为 PUBLIC
     */
    public String getReRuleByKeyType(String key, ReRule.Owner owner) {
        String content = "";
        if (key == null || ruleList == null || ruleList.size() < 1) {
            return "";
        }
        // Walks ruleList in order and returns on the first match, so with two rules of the same
        // type, one owned by another owner and a later PUBLIC one, the PUBLIC rule's content wins;
        // null entries are skipped, and owner must be non-null once a type matches.
        for (ReRule rule : ruleList) {
            if (rule != null) {
                if (key.equals(rule.getType())) {
                    if (owner.ordinal() == rule.getOwner() || rule.getOwner() == ReRule.Owner.PUBLIC.ordinal()) {
                        return rule.getContent();
                    }
                }
            }
        }
        return content;
    }

    /**
     * Runs the same scan without the owner test, so the first rule of that type wins whoever owns
     * it.
     */
    public String getReRuleByKeyType(String key) {
        String content = "";
        if (key == null || ruleList == null || ruleList.size() < 1) {
            return "";
        }
        for (ReRule rule : ruleList) {
            if (rule != null) {
                if (key.equals(rule.getType())) {
                    return rule.getContent();
                }
            }
        }
        return content;
    }

    /**
     * ordinal() values follow declaration order, so inserting a constant shifts the values of
     * every constant after it.
     */
    public enum Status {
        UNKNOWN, NORMAL, NOT_START, GOT, OVER
    }

    /**
     * Declaration order matches the numbering in the comment below, so ordinal() yields those
     * codes.
     */
    public enum PromotionType {
        //0未知的promotion， 1：卡券，2：活动，3：计次卡，4：第三方卡券，'
        UNKNOWN, COUPON, ACTIVITY, CARD, THIRD_PARTY
    }

    public enum UseRangeType {
        //使用范围(0: 无, 1: 店内, 2: 外卖, 3:通用)
        UNKNOWN, INDOOR, TAKEOUT, ALL
    }


}
