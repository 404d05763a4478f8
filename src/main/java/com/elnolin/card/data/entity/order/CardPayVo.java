package com.elnolin.card.data.entity.order;

import java.io.Serializable;

/**
 * The trade of a payment made with a member card.
 */
public class CardPayVo implements Serializable {
    private String outTradeNo;

    public String getOutTradeNo() { return outTradeNo; }
}
