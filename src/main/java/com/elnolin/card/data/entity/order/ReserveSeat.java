/*
 * Concrete, serializable table-type record. All of its fields come from BaseReserveSeat.
 */
package com.elnolin.card.data.entity.order;

import java.io.Serializable;

public class ReserveSeat extends BaseReserveSeat implements Serializable{

    private static final long serialVersionUID = 1L;
}
