package com.elnolin.card.data.entity.order;

import java.io.Serializable;

/**
 * The synced base of a reservation band.
 */
public abstract class BaseReserveBand implements Serializable {
    private static final long serialVersionUID = 1L;
}
