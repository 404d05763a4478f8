/*
 * Carries a card kind's name and its points-exchange rule lines, and can join those lines into a
 * single display string. The join in getExchangeRuleHtmlStr walks the rule list, so the list must
 * be set before that method is called.
 */
package com.elnolin.card.data.entity.integralmall;

import java.util.List;

public class CardIntegralRuleVo {

    private List<String> exchangeRuleStr;
    private String kindCardName;

    public List<String> getExchangeRuleStr() {
        return exchangeRuleStr;
    }

    public void setExchangeRuleStr(List<String> exchangeRuleStr) {
        this.exchangeRuleStr = exchangeRuleStr;
    }

    public String getKindCardName() {
        return kindCardName;
    }

    public void setKindCardName(String kindCardName) {
        this.kindCardName = kindCardName;
    }

    /**
     * Puts the small black square U+25AA before each rule and appends them with no other
     * separator; for example ["a", "b"] becomes "▪a▪b". An empty list gives "", and a null list
     * throws NullPointerException from the for-each loop.
     */
    public String getExchangeRuleHtmlStr() {
         StringBuilder builder = new StringBuilder();
        for (String rule : exchangeRuleStr) {
            builder.append('\u25AA').append(rule);
        }

        return builder.toString();
    }
}
