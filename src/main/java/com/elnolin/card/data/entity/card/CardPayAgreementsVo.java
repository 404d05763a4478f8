/*
 * Holds the agreements shown before a card payment: an overall title and a list of Agreement
 * entries, each with its own title and content, all read-only.
 */
package com.elnolin.card.data.entity.card;

import java.io.Serializable;
import java.util.List;

/**
 * The agreements shown before paying with a card.
 */
public class CardPayAgreementsVo implements Serializable {
    private List<Agreement> agreements;
    private String title;

    public List<Agreement> getAgreements() { return agreements; }
    public String getTitle() { return title; }

    public static class Agreement implements Serializable {
        private String title;
        private String content;
        public String getTitle() { return title; }
        public String getContent() { return content; }
    }
}
