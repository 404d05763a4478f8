/*
 * Groups one reservation time slot with the table types offered in it. The two-argument
 * constructor or the setters fill both fields, while the no-argument constructor leaves them null.
 * The list is stored as passed, not copied, so later changes to it also show through
 * getReserveSeats.
 */
package com.elnolin.card.data.entity.order;

import java.io.Serializable;
import java.util.List;

public class ReserveSeatVo implements Serializable{

    private static final long serialVersionUID = -7505873360268682281L;
    private ReserveTime reserveTime;
    private List<ReserveSeat> reserveSeats;

    public ReserveSeatVo() {
    }

    public ReserveSeatVo(ReserveTime reserveTime,List<ReserveSeat> reserveSeats) {
        this.reserveTime = reserveTime;
        this.reserveSeats = reserveSeats;
    }

    public ReserveTime getReserveTime() {
        return reserveTime;
    }



    public void setReserveTime(ReserveTime reserveTime) {
        this.reserveTime = reserveTime;
    }

    public List<ReserveSeat> getReserveSeats() {
        return reserveSeats;
    }

    public void setReserveSeats(List<ReserveSeat> reserveSeats) {
        this.reserveSeats = reserveSeats;
    }
}
