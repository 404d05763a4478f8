/*
 * Serializable holder for the Alipay details that are prepared before a payment starts.
 */
package com.elnolin.card.data.entity.order;

import java.io.Serializable;

/**
 * 支付准备信息
 */
public class PayPreInfo implements Serializable {
    /**
     * 支付宝相关信息
     */
    private AliPay aliPay;

    public AliPay getAliPay() {
        return aliPay;
    }

    public void setAliPay(AliPay aliPay) {
        this.aliPay = aliPay;
    }

}
