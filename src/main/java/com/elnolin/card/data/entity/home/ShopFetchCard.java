/*
 * Adapts a CardBean to the ICard interface and adds a list of recharge options. Almost every ICard
 * getter forwards to the wrapped cardData bean, and setId writes through to it, so the card's
 * identity and display values all live in that one bean. Only the recharge list is stored here.
 * Callers can swap the whole bean with setCardData, and the forwarded values then come from the
 * new bean.
 */
package com.elnolin.card.data.entity.home;

import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.data.entity.card.ICard;
import com.elnolin.card.data.entity.shop.RechargeVo;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class ShopFetchCard implements ICard,Serializable {

	/**
	 * Starts with a fresh CardBean so the forwarding getters can be called before setCardData; if
	 * null is passed to setCardData, every forwarding call throws NullPointerException.
	 */
	private CardBean cardData = new CardBean();


	private LinkedList<RechargeVo> rechargeList;

	public CardBean getCardData() {
		return cardData;
	}

	/**
	 * Replaces the bean, so any id set earlier through setId on the old bean is not carried over.
	 */
	public void setCardData(CardBean cardBean){
		this.cardData = cardBean;
	}

	/**
	 * Exposes the stored LinkedList through the wider List type required by ICard; it is null
	 * until setRechargeList is called.
	 */
	@Override
	public List<RechargeVo> getRechargeList() {
		return rechargeList;
	}

	@Override
	public int getStatus() {
		return cardData.getStatus();
	}

	@Override
	public int getIsChainFlg() {
		return cardData.getIsChainFlg();
	}

	@Override
	public String getActivityId() {
		return cardData.getActivityId();
	}

	@Override
	public int getOpenCardGiftInviteFlag() {
		return cardData.getOpenCardGiftInviteFlag();
	}

	@Override
	public int getIsJoinActivity() {
		return cardData.getIsJoinActivity();
	}

	@Override
	public String getActivityEntityId() {
		return cardData.getActivityEntityId();
	}

	@Override
	public int getActivityType() {
		return cardData.getActivityType();
	}

	@Override
	public int getKindCardType() {
		return cardData.getKindCardType();
	}

	public void setRechargeList(LinkedList<RechargeVo> rechargeList) {
		this.rechargeList = rechargeList;
	}
	
	@Override
	public String getEntityName() {
		return cardData.getEntityName();
	}
	
	@Override
	public String getFormattedRatio() {
		return cardData.getFormattedRatio();
	}
	
	@Override
	public String getBalance() {
		return cardData.getBalance();
	}

	@Override
	public String getRawBalance() {
		return cardData.getRawBalance();
	}
	
	@Override
	public String getDegree() {
		return cardData.getDegree();
	}
	
	@Override
	public String getName() {
		return cardData.getName();
	}
	
	@Override
	public String getImgPath() {
		return cardData.getImgPath();
	}
	
	@Override
	public String getId() {
		return cardData.getId();
	}
	
	/**
	 * Writes into the wrapped bean rather than a field of this class, so getId reads back the same
	 * value.
	 */
	@Override
	public void setId(String id) {
		cardData.setId(id);
	}
	
	@Override
	public String getEntityId() {
		return cardData.getEntityId();
	}
	
	@Override
	public String getKindCardId() {
		return cardData.getKindCardId();
	}
}
