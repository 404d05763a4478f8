/*
 * Holds reservation data extending BaseReserveBand, adding kind codes 1 (seat) and 2 (out).
 */
package com.elnolin.card.data.entity.order;

/**
 * 预订数据
 */
public class ReserveBand extends BaseReserveBand {

	public static final short KIND_RESERVE_SEAT = 1;

	public static final short KIND_RESERVE_OUT = 2;


	private static final long serialVersionUID = 1L;
}
