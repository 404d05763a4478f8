package com.elnolin.card.data.entity;

import com.elnolin.card.data.entity.order.Coupons;
import com.elnolin.card.data.entity.sponsor.NullPrivilege;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The privileges that can apply to a payment: cards, coupons, activities and exchanges.
 */
public class Coupon implements Serializable {
    private CardBean[] cards;
    private List<CouponShortVo> mcCoupons;
    private List<ActivityShortVo> mcActivities;
    private List<CouponShortVo> mcExchange;
    private List<CouponShortVo> mcPromotions;
    private String applyCardId;
    private boolean newPromotion;
    private Coupons[] coupons;

    public CardBean[] getCards() { return cards; }
    public List<CouponShortVo> getMcCoupons() { return mcCoupons; }
    public List<ActivityShortVo> getMcActivities() { return mcActivities; }
    public List<CouponShortVo> getMcExchange() { return mcExchange; }
    public List<CouponShortVo> getMcPromotions() { return mcPromotions; }
    public String getApplyCardId() { return applyCardId; }
    public boolean isNewPromotion() { return newPromotion; }
    /**
     * True when there is no card, coupon or activity to choose from.
     */
    public boolean isEmpty() {
        return (cards == null || cards.length == 0) && (mcCoupons == null || mcCoupons.isEmpty())
                && (mcActivities == null || mcActivities.isEmpty());
    }
    public Coupons[] getCoupons() { return coupons; }

    /**
     * The rows of the privilege chooser: "none" first, then the cards (so card i is row i + 1),
     * the activities and the coupons.
     */
    public List<Object> processToList() {
        List<Object> list = new ArrayList<>();
        list.add(new NullPrivilege());
        if (cards != null) {
            list.addAll(Arrays.asList(cards));
        }
        if (mcActivities != null) {
            list.addAll(mcActivities);
        }
        if (mcCoupons != null) {
            list.addAll(mcCoupons);
        }
        return list;
    }
}
