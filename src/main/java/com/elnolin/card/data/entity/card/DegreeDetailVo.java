/*
 * Mutable holder that pairs one record's entity name, card kind name, operation text, int degree
 * and time string with a list of CardBean entries; each getter returns what its setter last
 * stored, or null (0 for degree) before any set.
 */
package com.elnolin.card.data.entity.card;

import com.elnolin.card.data.entity.CardBean;

import java.util.List;

public class DegreeDetailVo {
    private String entityName;
    private String kindCardName;
    private String operation;
    private int degree;
    /**
     * The time stays a plain String; nothing here parses or checks its format.
     */
    private String opTime;
    private List<CardBean> cardData;

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getKindCardName() {
        return kindCardName;
    }

    public void setKindCardName(String kindCardName) {
        this.kindCardName = kindCardName;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public String getOpTime() {
        return opTime;
    }

    public void setOpTime(String opTime) {
        this.opTime = opTime;
    }

    public List<CardBean> getCardData() {
        return cardData;
    }

    /**
     * The list reference is kept as given, so later changes the caller makes to that list show up
     * through getCardData.
     */
    public void setCardData(List<CardBean> cardData) {
        this.cardData = cardData;
    }
}
