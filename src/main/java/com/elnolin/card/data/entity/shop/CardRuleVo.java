/*
 * Describes one card's recharge rules: the store, card and brand-card ids plus the list of
 * recharge options, each kept as an unchecked field behind a getter and setter.
 */
package com.elnolin.card.data.entity.shop;

import java.io.Serializable;
import java.util.List;

public class CardRuleVo implements Serializable {

	private String entityId;
	private String cardId;
//	品牌卡ID
	private String kindCardId;

	private List<RechargeVo> rechargeList;

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getKindCardId() {
		return kindCardId;
	}

	public void setKindCardId(String kindCardId) {
		this.kindCardId = kindCardId;
	}

	/**
	 * Returns the stored list itself, which is null if setRechargeList has never been called.
	 */
	public List<RechargeVo> getRechargeList() {
		return rechargeList;
	}

	public void setRechargeList(List<RechargeVo> rechargeList) {
		this.rechargeList = rechargeList;
	}
}
