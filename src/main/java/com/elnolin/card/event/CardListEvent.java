/*
 * Carries a list of CardBean objects; the list reference is kept as passed, so later changes to it
 * are visible to receivers.
 */
package com.elnolin.card.event;

import com.elnolin.card.data.entity.CardBean;
import java.util.List;

public class CardListEvent {

    private final List<CardBean> cards;

    public CardListEvent(List<CardBean> cards) {
        this.cards = cards;
    }

    public List<CardBean> getCards() {
        return cards;
    }
}
