/*
 * Describes one entry of a sponsor ranking: the sponsor's member id, avatar image URL and
 * nickname, plus that sponsor's exchange records. All four fields are plain values behind accessor
 * pairs, with no rank number of their own.
 */
package com.elnolin.card.data.entity.sponsor;

import java.io.Serializable;
import java.util.List;

/**
 * 已有赞助排行信息
 */
public class SupportRankInfo implements Serializable{

	/**
	 * 赞助人的会员id
	 */
	private String customerRegisterId;

	/**
	 * 赞助人图片
	 */
	private String supporterImgUrl;

	/**
	 * 赞助人昵称
	 */
	private String supporterNickName;

	/**
	 * 兑换领取情况 返回微餐饮币兑换具体信息 计数应该是该用户对这个商户的兑换次数
	 */
	private List<CoinGiftInfo> coinGiftVoList;

	public String getCustomerRegisterId() {
		return customerRegisterId;
	}

	public void setCustomerRegisterId(String customerRegisterId) {
		this.customerRegisterId = customerRegisterId;
	}

	public String getSupporterImgUrl() {
		return supporterImgUrl;
	}

	public void setSupporterImgUrl(String supporterImgUrl) {
		this.supporterImgUrl = supporterImgUrl;
	}

	public String getSupporterNickName() {
		return supporterNickName;
	}

	public void setSupporterNickName(String supporterNickName) {
		this.supporterNickName = supporterNickName;
	}

	/**
	 * Returns the same CoinGiftInfo list type that ReceivedSponsorShip keeps for the whole
	 * sponsorship.
	 */
	public List<CoinGiftInfo> getCoinGiftVoList() {
		return coinGiftVoList;
	}

	public void setCoinGiftVoList(List<CoinGiftInfo> coinGiftVoList) {
		this.coinGiftVoList = coinGiftVoList;
	}
}
