package com.elnolin.card.data.entity.alipay;

import java.io.Serializable;

/**
 * The signed auth string the server builds for the Alipay login call.
 */
public class AuthInfoVo implements Serializable {
    private String authInfo;

    public String getAuthInfo() { return authInfo; }
}
