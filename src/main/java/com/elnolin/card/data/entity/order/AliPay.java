package com.elnolin.card.data.entity.order;

import java.io.Serializable;

/**
 * An Alipay payment to start: the signed order string and the trade number.
 */
public class AliPay implements Serializable {
    private String payUrl;
    private String outTradeNo;

    public String getPayUrl() { return payUrl; }
    public String getOutTradeNo() { return outTradeNo; }
}
