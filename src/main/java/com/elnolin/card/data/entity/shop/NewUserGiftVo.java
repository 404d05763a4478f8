package com.elnolin.card.data.entity.shop;

import java.io.Serializable;
import java.util.List;

/**
 * The gift for new members of a shop. mode 1 = gift on spending consumePrice, 2 = gift with a
 * free card; each message is [kind, content].
 */
public class NewUserGiftVo implements Serializable {
    private int mode;
    private String consumePrice;
    private String period;
    private String activityId;
    private String activityEntityId;
    private List<List<String>> message;

    public int getMode() { return mode; }
    public String getConsumePrice() { return consumePrice; }
    public String getPeriod() { return period; }
    public String getActivityId() { return activityId; }
    public String getActivityEntityId() { return activityEntityId; }
    public List<List<String>> getMessage() { return message; }
}
