package com.elnolin.card.data.entity.integralmall;

import java.io.Serializable;

/**
 * The diner in the points mall: avatar, name and points.
 */
public class IntegralCustomerVo implements Serializable {
    private String url;
    private String nickName;
    private int integral;

    public String getUrl() { return url; }
    public String getNickName() { return nickName; }
    public int getIntegral() { return integral; }
}
