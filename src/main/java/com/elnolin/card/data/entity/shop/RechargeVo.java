package com.elnolin.card.data.entity.shop;

import java.io.Serializable;

/**
 * A recharge rule of a card: recharge condition, get rule.
 */
public class RechargeVo implements Serializable {
    private double condition;
    private double rule;

    public double getCondition() { return condition; }
    public double getRule() { return rule; }
}
