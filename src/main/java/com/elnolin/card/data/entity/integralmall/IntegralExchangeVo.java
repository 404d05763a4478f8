/*
 * Holds one exchange record of points with its type, titles, needed points, exchange number,
 * points spent and date.
 */
package com.elnolin.card.data.entity.integralmall;

import java.io.Serializable;

/**
 * A record of points exchanged for a card or a coupon.
 */
public class IntegralExchangeVo implements Serializable {
    private int type;
    private String title;
    private String subtitle;
    private int needIntegral;
    /**
     * Unlike needIntegral, the exchange number and points spent are strings, so parse them before
     * doing any arithmetic.
     */
    private String exchangeNum;
    private String exchangeIntegral;
    private String exchangeDate;

    public int getType() { return type; }
    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
    public int getNeedIntegral() { return needIntegral; }
    public String getExchangeNum() { return exchangeNum; }
    public String getExchangeIntegral() { return exchangeIntegral; }
    public String getExchangeDate() { return exchangeDate; }
}
