/*
 * Holds one message of the message centre: time, shop name, summary, shop URL, kind, URL and
 * message id.
 */
package com.elnolin.card.data.entity.message;

import java.io.Serializable;

/**
 * A message of the message centre; createTime is in milliseconds.
 */
public class MessageBean implements Serializable {
    /**
     * A long in milliseconds, the unit of System.currentTimeMillis.
     */
    private long createTime;
    private String shopName;
    private String summary;
    private String shopUrl;
    private int kindType;
    private String url;
    private String consumerMessageId;

    public long getCreateTime() { return createTime; }
    public String getShopName() { return shopName; }
    public String getSummary() { return summary; }
    public String getShopUrl() { return shopUrl; }
    public int getKindType() { return kindType; }
    public String getUrl() { return url; }
    public String getConsumerMessageId() { return consumerMessageId; }
}
