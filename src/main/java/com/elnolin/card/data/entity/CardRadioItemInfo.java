package com.elnolin.card.data.entity;

/**
 * The RadioButton item of a card in the pay page.
 */
public class CardRadioItemInfo extends RadioItemInfo {
}
