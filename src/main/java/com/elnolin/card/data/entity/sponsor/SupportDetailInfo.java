/*
 * Records one sponsoring with its type, the sponsor's name, its time in milliseconds and the gifts
 * given. Each gift's cost is giftNum times unitPrice in yuan, so 3 gifts at 2.5 come to 7.5.
 */
package com.elnolin.card.data.entity.sponsor;

import java.io.Serializable;
import java.util.List;

/**
 * One sponsoring: who, when (ms) and the gifts given.
 */
public class SupportDetailInfo implements Serializable {
    private int type;
    private String name;
    private long time;
    private List<CoinGiftInfo> coinGiftVoList;

    public int getType() { return type; }
    public String getName() { return name; }
    public long getTime() { return time; }
    public List<CoinGiftInfo> getCoinGiftVoList() { return coinGiftVoList; }
}
