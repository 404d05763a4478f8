/*
 * Groups a list of OrderVo with a needWipe flag and a nextCursorMark string, reached through plain
 * accessors with no logic.
 */
package com.elnolin.card.data.entity.order;

import java.util.List;

public class MyOrderVo {
	private List<OrderVo> orderList;
	private boolean needWipe;
	private String nextCursorMark;


	public String getNextCursorMark() {
		return nextCursorMark;
	}

	public void setNextCursorMark(String nextCursorMark) {
		this.nextCursorMark = nextCursorMark;
	}

	public boolean isNeedWipe() {
		return needWipe;
	}

	public void setNeedWipe(boolean needWipe) {
		this.needWipe = needWipe;
	}

	/**
	 * The getter is named for orderVoList but the setter is setOrderList, so tools that pair
	 * accessors by name see two one-sided properties; field-based JSON mapping uses the key
	 * orderList.
	 */
	public List<OrderVo> getOrderVoList() {
		return orderList;
	}

	public void setOrderList(List<OrderVo> orderList) {
		this.orderList = orderList;
	}

}
