package com.elnolin.card.data.entity.card;

import java.io.Serializable;

/**
 * The card created by an application.
 */
public class ApplyCardResult implements Serializable {
    private CardAndKindCardVo model;

    public CardAndKindCardVo getModel() { return model; }
}
