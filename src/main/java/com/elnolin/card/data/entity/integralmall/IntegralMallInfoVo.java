/*
 * Carries a points mall's data for display: a chain type code, the mall's entity id, the
 * customer's points information and two lists of exchangeable items. Both lists hold the same
 * CardExchangeVo type, so each item's type field, not the list it sits in, tells what kind of item
 * it is. It is a plain bean with no checks.
 */
package com.elnolin.card.data.entity.integralmall;

import java.util.List;

public class IntegralMallInfoVo {
    /**
     * An int code whose values are not checked here; defaults to 0.
     */
    private int chainType;
    private String integralMallEntityId;
    private IntegralCustomerVo integralCustomerVo;
    /**
     * Null until set; the getter returns the same list, so changes made by callers show up here.
     */
    private List<CardExchangeVo> cardExchangeList;
    private List<CardExchangeVo> promotionExchangeList;

    public List<CardExchangeVo> getCardExchangeList() {
        return cardExchangeList;
    }

    public void setCardExchangeList(List<CardExchangeVo> cardExchangeList) {
        this.cardExchangeList = cardExchangeList;
    }

    public List<CardExchangeVo> getPromotionExchangeList() {
        return promotionExchangeList;
    }

    public void setPromotionExchangeList(List<CardExchangeVo> promotionExchangeList) {
        this.promotionExchangeList = promotionExchangeList;
    }

    public int getChainType() {
        return chainType;
    }

    public void setChainType(int chainType) {
        this.chainType = chainType;
    }

    public String getIntegralMallEntityId() {
        return integralMallEntityId;
    }

    public void setIntegralMallEntityId(String integralMallEntityId) {
        this.integralMallEntityId = integralMallEntityId;
    }

    public IntegralCustomerVo getIntegralCustomerVo() {
        return integralCustomerVo;
    }

    public void setIntegralCustomerVo(IntegralCustomerVo integralCustomerVo) {
        this.integralCustomerVo = integralCustomerVo;
    }
}
