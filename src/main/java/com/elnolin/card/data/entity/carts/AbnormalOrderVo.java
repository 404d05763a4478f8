/*
 * Serializable holder for a cart's dish count plus three lists of AbnormalRemindVo reminders,
 * which isEmpty combines to decide whether anything needs reporting. The lists are stored and
 * returned as given, and any of them may be null.
 */
package com.elnolin.card.data.entity.carts;

import java.io.Serializable;
import java.util.List;

/**
 * 大摆异样单信息提醒
 */
public class AbnormalOrderVo implements Serializable{
    /**
     * 购物车里的菜品数量
     */
    private int kindCount;
    /**
     * 超卖的菜品
     */
    private List<AbnormalRemindVo> orderMoreReminds;
    /**
     * 不足进货量的菜品
     */
    private List<AbnormalRemindVo> orderPortionReminds;
    /**
     * 估清的菜品
     */
    private List<AbnormalRemindVo> soldOutReminds;

    /**
     * True only when kindCount is below 20 and each of the three lists is null or empty. For
     * example, kindCount 20 with every list empty still gives false, and so does kindCount 5 with
     * one sold-out entry.
     */
    public boolean isEmpty(){
        return getKindCount() < 20 && (getOrderMoreReminds() == null || getOrderMoreReminds().size() == 0)
                && (getOrderPortionReminds() == null || getOrderPortionReminds().size() == 0)
                && (getSoldOutReminds() == null || getSoldOutReminds().size() == 0);
    }

    public int getKindCount() {
        return kindCount;
    }

    public void setKindCount(int kindCount) {
        this.kindCount = kindCount;
    }

    public List<AbnormalRemindVo> getOrderMoreReminds() {
        return orderMoreReminds;
    }

    public void setOrderMoreReminds(List<AbnormalRemindVo> orderMoreReminds) {
        this.orderMoreReminds = orderMoreReminds;
    }

    public List<AbnormalRemindVo> getOrderPortionReminds() {
        return orderPortionReminds;
    }

    public void setOrderPortionReminds(List<AbnormalRemindVo> orderPortionReminds) {
        this.orderPortionReminds = orderPortionReminds;
    }

    public List<AbnormalRemindVo> getSoldOutReminds() {
        return soldOutReminds;
    }

    public void setSoldOutReminds(List<AbnormalRemindVo> soldOutReminds) {
        this.soldOutReminds = soldOutReminds;
    }
}
