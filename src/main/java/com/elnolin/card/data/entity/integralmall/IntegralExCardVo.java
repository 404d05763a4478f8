/*
 * Carries the data for exchanging points against a card: the points-mall entity id, the exchange
 * item id, the cards the user can choose from, the CardExchangeVo being redeemed and three integer
 * amounts. The nested IntegralCardInfo describes one selectable card by id, kind name and balance.
 * All members are plain fields with getters and setters and no validation.
 */
package com.elnolin.card.data.entity.integralmall;

import java.util.List;

public class IntegralExCardVo {
    /**
     * Static nested class, so instances can be created without an IntegralExCardVo; each one
     * describes one card in cardList.
     */
    public static class IntegralCardInfo {

        /**
         * Balance is a long, while the outer class's amounts are int, so convert with care when
         * comparing them.
         */
        private long balance;

        private String cardId;

        private String kindCardName;

        public long getBalance() {
            return balance;
        }

        public void setBalance(long balance) {
            this.balance = balance;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getKindCardName() {
            return kindCardName;
        }

        public void setKindCardName(String kindCardName) {
            this.kindCardName = kindCardName;
        }
    }

    private String integralMallEntityId;
    private String integralId;
    /**
     * Null until setCardList is called; the getter returns this same list.
     */
    private List<IntegralCardInfo> cardList;
    /**
     * The exchange item being redeemed, with its own needIntegral; this class also keeps a
     * separate needIntegral field, and nothing here keeps the two in step.
     */
    private CardExchangeVo cardExchange;
    /**
     * Every int field defaults to 0 when the source does not set it.
     */
    private int needIntegral;
    private int money;
    private int integral;


    public String getIntegralMallEntityId() {
        return integralMallEntityId;
    }

    public void setIntegralMallEntityId(String integralMallEntityId) {
        this.integralMallEntityId = integralMallEntityId;
    }

    public CardExchangeVo getCardExchange() {
        return cardExchange;
    }

    public void setCardExchange(CardExchangeVo cardExchange) {
        this.cardExchange = cardExchange;
    }

    public String getIntegralId() {
        return integralId;
    }

    public void setIntegralId(String integralId) {
        this.integralId = integralId;
    }

    public List<IntegralCardInfo> getCardList() {
        return cardList;
    }

    public void setCardList(List<IntegralCardInfo> cardList) {
        this.cardList = cardList;
    }

    public int getNeedIntegral() {
        return needIntegral;
    }

    public void setNeedIntegral(int needIntegral) {
        this.needIntegral = needIntegral;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
