/*
 * Extends SponsorBase with three lists describing sponsorship already received: exchanges of
 * purchased sponsorship, the sponsor ranking, and the support records. Each list is stored and
 * returned as given and is null until its setter runs.
 */
package com.elnolin.card.data.entity.sponsor;

import java.io.Serializable;
import java.util.List;

/**
 * 已有赞助
 */
public class ReceivedSponsorShip extends SponsorBase implements Serializable{
	/**
	 * 购买赞助兑换情况
	 */
	private List<CoinGiftInfo> coinGiftInfoList;

	/**
	 * 赞助排名信息
	 */
	private List<SupportRankInfo> supportRankList;

	/**
	 * 赞助支持记录
	 */
	private List<SupportDetailInfo> supportDetailList;

	public List<CoinGiftInfo> getCoinGiftInfoList() {
		return coinGiftInfoList;
	}

	public void setCoinGiftInfoList(List<CoinGiftInfo> coinGiftInfoList) {
		this.coinGiftInfoList = coinGiftInfoList;
	}

	/**
	 * Each ranking entry also carries its own exchange list in SupportRankInfo.
	 */
	public List<SupportRankInfo> getSupportRankList() {
		return supportRankList;
	}

	public void setSupportRankList(List<SupportRankInfo> supportRankList) {
		this.supportRankList = supportRankList;
	}

	public List<SupportDetailInfo> getSupportDetailList() {
		return supportDetailList;
	}

	public void setSupportDetailList(List<SupportDetailInfo> supportDetailList) {
		this.supportDetailList = supportDetailList;
	}
}
