/*
 * Serializable result describing how an order may be paid: a business code, a card-support flag, a
 * list of eligible cards, a payment URL, a snapshot id and a list of accepted payment-type
 * numbers. Two nested enums pair small integer codes with descriptions. The stored fields are
 * plain ints and lists, so callers compare against an enum's getValue themselves.
 */
package com.elnolin.card.data.entity.order;

import com.elnolin.card.data.entity.takeout.PayTypeCardVo;

import java.io.Serializable;
import java.util.List;

public class PayType implements Serializable {

	/**
	 * A fixed serialVersionUID keeps previously serialized instances readable as long as this
	 * number is left unchanged.
	 */
	private static final long serialVersionUID = 8044657230722266344L;
	private int bizCode;// 1：表示无需拉起支付 2：表示需要拉起支付 3:表示没有会员卡并且不支持在线支付 4.支持h5页支付的
	// 5.会员卡余额支付
	private int supportCard;
	private List<PayTypeCardVo> cards;// 支持该订单的卡列表
	/**
	 * Starts as an empty string rather than null, unlike the other reference fields, so a caller
	 * reading it before any setter call gets a non-null value.
	 */
	private String paymentUrl = "";
	private String snapshotId;
	/**
	 * Holds raw integers. SupportPayType's getValue yields 1 to 4, but nothing in this class
	 * converts a list entry to a constant.
	 */
	private List<Integer> supportPayTypes;

	public int getBizCode() {
		return bizCode;
	}

	public void setBizCode( int bizCode ) {
		this.bizCode = bizCode;
	}

	public int getSupportCard() {
		return supportCard;
	}

	public void setSupportCard( int supportCard ) {
		this.supportCard = supportCard;
	}

	public List<PayTypeCardVo> getCards() {
		return cards;
	}

	public void setCards( List<PayTypeCardVo> cards ) {
		this.cards = cards;
	}

	public String getPaymentUrl() {
		return paymentUrl;
	}

	public void setPaymentUrl( String paymentUrl ) {
		this.paymentUrl = paymentUrl;
	}

	public String getSnapshotId() {
		return snapshotId;
	}

	public void setSnapshotId( String snapshotId ) {
		this.snapshotId = snapshotId;
	}

	public List<Integer> getSupportPayTypes() {
		return supportPayTypes;
	}

	public void setSupportPayTypes( List<Integer> supportPayTypes ) {
		this.supportPayTypes = supportPayTypes;
	}

	/**
	 * getValue returns 1 to 5, matching the codes noted beside bizCode. Since bizCode is an int, a
	 * check looks like getBizCode() == BizCode.CARD_BALANCE_ENOUGH.getValue(), which unboxes the
	 * Integer.
	 */
	public enum BizCode {
		NONEED_PAY( 1, "无需唤起支付" ), WITH_PREPAY_ID( 2, "生成第三方支付串" ), NO_CARDS_AND_NOT_SUPPORT_ONLINE( 3,
				"没有会员卡并且不支持在线支付" ), SUPPORT_H5_PAY( 4, "支持跳转H5支付" ), CARD_BALANCE_ENOUGH( 5, "会员卡余额支付" );

		private Integer value;
		private String description;

		BizCode(Integer value, String description) {
			this.value = value;
			this.description = description;
		}

		public Integer getValue() {
			return value;
		}

		public void setValue( Integer value ) {
			this.value = value;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription( String description ) {
			this.description = description;
		}
	}

	/**
	 * Each constant pairs a numeric code with a readable description. These codes are the kind of
	 * value expected in supportPayTypes.
	 */
	public enum SupportPayType {
		CARD_PAY( 1, "会员卡支付" ), ALIPAY( 2, "支付宝支付" ), WECHAT_APY( 3, "微信支付" ), QQ_PAY( 4,
				"qq钱包支付" );

		private Integer value;
		private String description;

		SupportPayType(Integer value, String description) {
			this.value = value;
			this.description = description;
		}

		public Integer getValue() {
			return value;
		}

		public void setValue( Integer value ) {
			this.value = value;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription( String description ) {
			this.description = description;
		}
	}

}
