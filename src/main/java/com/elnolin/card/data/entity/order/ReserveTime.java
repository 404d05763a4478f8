/*
 * Represents a reservation time slot extending BaseReserveTime. It adds an id and a helper that
 * turns a count of minutes into an HH:mm string.
 */
package com.elnolin.card.data.entity.order;

import java.io.Serializable;

/**
 * 预定时段的数据结构
 *
 */
public class ReserveTime extends BaseReserveTime implements Serializable{
	/**
	 * 预约
	 */
	public static final short KIND_RESERVE_SEAT = 1;

	/**
	 * 外卖
	 */
	public static final short KIND_RESERVE_OUT = 2;
	
	private static final long serialVersionUID = 1L;
	private String id;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	/**
	 * 将分钟数格式化为 HH:mm
	 */
	public String getTime(int time){
		// Integer division gives the hours and the remainder gives the minutes, each padded to two
		// digits. For example, 570 gives 9 and 30, so "09:30". Hours are not wrapped at 24, so
		// 1500 gives "25:00".
		int hours = time/60;
		int minutes = time%60;
		return String.format("%02d", hours) + ":" + String.format("%02d", minutes);
	}
}
