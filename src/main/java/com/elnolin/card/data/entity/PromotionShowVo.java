/*
 * Serializable holder for a single flag, read with isSupportFund and false until it is set to
 * true.
 */
package com.elnolin.card.data.entity;

import java.io.Serializable;

/**
 * 资金赞助相关数据
 */
public class PromotionShowVo implements Serializable{
    private boolean supportFund;

    public boolean isSupportFund() {
        return supportFund;
    }

    public void setSupportFund(boolean supportFund) {
        this.supportFund = supportFund;
    }
}
