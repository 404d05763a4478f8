/*
 * Carries one store card advertisement: the store's id, logo and name, its card recharge rules,
 * and its coupons with their count. Fields are plain references set and read through accessors, so
 * nested objects are shared with callers, not copied.
 */
package com.elnolin.card.data.entity.shop;

import java.io.Serializable;

/**
 * Description：微餐饮app首页，我的卡专区，实体店卡的广告页实体类
 * 包含了抵用券，和详细的充值规则（如果是礼品卡会有所变化）
 *
 */
public class AdvertisingVo implements Serializable{


	private String entityId;
	private String entityLogo;
	private String entityName;
	/**
	 * Recharge rules of the store card this advertisement promotes.
	 */
	private CardRuleVo cardRuleVo;
	private CouponAndCountVo  couponAndCount;

	public CouponAndCountVo getCouponAndCount() {
		return couponAndCount;
	}

	public void setCouponAndCount(CouponAndCountVo couponAndCount) {
		this.couponAndCount = couponAndCount;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getEntityLogo() {
		return entityLogo;
	}

	public void setEntityLogo(String entityLogo) {
		this.entityLogo = entityLogo;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public CardRuleVo getCardRuleVo() {
		return cardRuleVo;
	}

	public void setCardRuleVo(CardRuleVo cardRuleVo) {
		this.cardRuleVo = cardRuleVo;
	}
}
