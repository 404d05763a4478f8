/*
 * Holds the three fixed gift ids that the sponsor rows and the header compare against each gift
 * entry's id.
 */
package com.elnolin.card.presentation.shop.sponsor;

/**
 * 礼物ID 棒棒糖 巧克力 玫瑰
 */
public class GiftIds {
    public static final String LOLLY_GIFT_ID = "777de2bb56fe490cb2aadbaa9c36e0e7";
    public static final String CHOCO_GIFT_ID = "2ea898e0feef4628917e26ec7d722dda";
    public static final String ROSE_GIFT_ID = "a705affe2f7c4fc094bb93cc16141d78";
}
