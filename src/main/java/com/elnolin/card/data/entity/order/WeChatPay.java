/*
 * Holds the signed parameters for starting a WeChat payment, plus the trade number of the order
 * being paid. Every field except outTradeNo has a setter, so the request can be filled field by
 * field. outTradeNo can only be filled from outside this class's methods.
 */
package com.elnolin.card.data.entity.order;

import java.io.Serializable;

/**
 * The signed request to start a WeChat payment.
 */
public class WeChatPay implements Serializable {
    private String appId;
    private String partnerId;
    private String prePayId;
    private String packageStr;
    private String nonceStr;
    /**
     * The timestamp is kept as a String, not a number, like every other field here.
     */
    private String timeStamp;
    private String paySign;
    private String outTradeNo;

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getPartnerId() { return partnerId; }
    public void setPartnerId(String partnerId) { this.partnerId = partnerId; }
    public String getPrePayId() { return prePayId; }
    public void setPrePayId(String prePayId) { this.prePayId = prePayId; }
    public String getPackageStr() { return packageStr; }
    public void setPackageStr(String packageStr) { this.packageStr = packageStr; }
    public String getNonceStr() { return nonceStr; }
    public void setNonceStr(String nonceStr) { this.nonceStr = nonceStr; }
    public String getTimeStamp() { return timeStamp; }
    public void setTimeStamp(String timeStamp) { this.timeStamp = timeStamp; }
    public String getPaySign() { return paySign; }
    public void setPaySign(String paySign) { this.paySign = paySign; }
    public String getOutTradeNo() { return outTradeNo; }
}
