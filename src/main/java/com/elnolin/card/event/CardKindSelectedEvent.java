/*
 * Carries the selected CardBean, fixed at construction and read through getCardBean.
 */
package com.elnolin.card.event;

import com.elnolin.card.data.entity.CardBean;

public class CardKindSelectedEvent {

    private final CardBean cardBean;

    public CardKindSelectedEvent(CardBean cardBean) {
        this.cardBean = cardBean;
    }

    public CardBean getCardBean() {
        return cardBean;
    }
}
