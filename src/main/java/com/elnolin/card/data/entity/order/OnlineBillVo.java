/*
 * Wraps an OnlineBill together with the URL returned for starting its payment.
 */
package com.elnolin.card.data.entity.order;

/**
 * 在线账单
 */
public class OnlineBillVo {
	/**
	 * 在线账单数据
	 */
	private OnlineBill onlineBill;
	public OnlineBill getOnlineBill() {
		return onlineBill;
	}

	public void setOnlineBill(OnlineBill onlineBill) {
		this.onlineBill = onlineBill;
	}

	private String returnUrl;

	/**
	 * 拉起支付的url
	 */
	public String getReturnUrl() {
		return returnUrl;
	}

	public void setReturnUrl(String returnUrl) {
		this.returnUrl = returnUrl;
	}
}
