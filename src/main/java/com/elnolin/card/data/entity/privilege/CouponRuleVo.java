/*
 * Describes one coupon rule: a loosely typed rule value, an owner string marked with the OwnerType
 * annotation, display text, an optional single menu id and name, a code, a sort key and detail
 * text. The string constants give owner and type names that are compared by value.
 */
package com.elnolin.card.data.entity.privilege;

import java.io.Serializable;

public class CouponRuleVo implements Serializable {
	public static final String UNKNOWN = "";
	public static final String REDUCE = "REDUCE";
	public static final String DISCOUNT = "DISCOUNT";
	public static final String PUBLIC = "PUBLIC";
	public static final String VOUCHER = "VOUCHER";
	/**
	 * Marker annotation with no members and no retention policy; nothing in this class checks that
	 * owner holds one of the constants above.
	 */
	public @interface OwnerType {
	}
	/**
	 * Typed as Object, so callers must check its runtime type before casting.
	 */
	private Object rule;
	@OwnerType
	private String owner;
	private String display;
	private String singleMenuId;
	private String singleMenuName;
	private String code;
	/**
	 * Plain int with no range check; it is 0 when never set.
	 */
	private int sort;
	private String ruleDetail;

	public Object getRule() {
		return rule;
	}

	public void setRule(Object rule) {
		this.rule = rule;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(@OwnerType String owner) {
		this.owner = owner;
	}

	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public String getSingleMenuId() {
		return singleMenuId;
	}

	public void setSingleMenuId(String singleMenuId) {
		this.singleMenuId = singleMenuId;
	}

	public String getSingleMenuName() {
		return singleMenuName;
	}

	public void setSingleMenuName(String singleMenuName) {
		this.singleMenuName = singleMenuName;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public String getRuleDetail() {
		return ruleDetail;
	}

	public void setRuleDetail(String ruleDetail) {
		this.ruleDetail = ruleDetail;
	}
}
