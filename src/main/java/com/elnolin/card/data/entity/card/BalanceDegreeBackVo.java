/*
 * Holds the reply for a card's balance and points history: the detail records, the card's name, id
 * and shop entityId, and the user's other cards to switch to.
 */
package com.elnolin.card.data.entity.card;

import com.elnolin.card.data.entity.CardBean;

import java.io.Serializable;
import java.util.List;

/**
 * The balance and points records of a card and the cards to switch to.
 */
public class BalanceDegreeBackVo implements Serializable {
    private List<BalanceDegreeDetailVo> balanceDegreeList;
    /**
     * Kept as its own field and not computed from cardDataList here, so the two are not forced to
     * agree.
     */
    private int cardNum;
    private List<CardBean> cardDataList;
    private String cardName;
    private String cardId;
    private String entityId;

    public List<BalanceDegreeDetailVo> getBalanceDegreeList() { return balanceDegreeList; }
    public int getCardNum() { return cardNum; }
    public List<CardBean> getCardDataList() { return cardDataList; }
    public String getCardName() { return cardName; }
    public String getCardId() { return cardId; }
    public String getEntityId() { return entityId; }
}
