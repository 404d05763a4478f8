/*
 * Serializable waiting order that extends the carts OrderVo. It adds one waiting item, a boxed
 * order status, a pay status, a countdown in seconds and a shop phone number. Its nested
 * WaitingOrderItem extends the inherited OrderItem with a waiting-order id.
 */
package com.elnolin.card.data.entity.order;

import java.io.Serializable;

public class WaitingOrderVo extends com.elnolin.card.data.entity.carts.OrderVo implements Serializable {

	/**
	 * Holds a single item despite the plural field name. The getter is getWaitingOrderItem while
	 * the setter is setWaitingOrderItems.
	 */
	private WaitingOrderItem waitingOrderItems;
	/**
	 * A boxed Short, so it can be null, whereas payStatus is an int that defaults to 0.
	 */
	private Short status;
	private int payStatus;
	private int countDownSecond = -1;// 后台不传该字段时为 -1
	private String shopPhone;

	public WaitingOrderItem getWaitingOrderItem() {
		return waitingOrderItems;
	}

	public void setWaitingOrderItems( WaitingOrderItem waitingOrderItems ) {
		this.waitingOrderItems = waitingOrderItems;
	}

	/**
	 * The -1 initializer on countDownSecond runs only when an instance is built through a
	 * constructor such as this one.
	 */
	public WaitingOrderVo() {
		super();
	}

	public Short getStatus() {
		return status;
	}

	public void setStatus(Short status) {
		this.status = status;
	}

	public int getPayStatus() {
		return payStatus;
	}

	public void setPayStatus( int payStatus ) {
		this.payStatus = payStatus;
	}

	public int getCountDownSecond() {
		return countDownSecond;
	}

	public void setCountDownSecond( int countDownSecond ) {
		this.countDownSecond = countDownSecond;
	}

	public String getShopPhone() {
		return shopPhone;
	}

	public void setShopPhone( String shopPhone ) {
		this.shopPhone = shopPhone;
	}

	/**
	 * Adds only a waiting-order id to what it inherits from OrderVo.OrderItem.
	 */
	public static class WaitingOrderItem extends com.elnolin.card.data.entity.carts.OrderVo.OrderItem implements Serializable {

		private String waitingOrderId;

		public String getWaitingOrderId() {
			return waitingOrderId;
		}

		public void setWaitingOrderId( String waitingOrderId ) {
			this.waitingOrderId = waitingOrderId;
		}
	}
}
