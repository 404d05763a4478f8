package com.elnolin.card.data.entity.order;

import java.io.Serializable;

/**
 * The synced base of a reservation time.
 */
public abstract class BaseReserveTime implements Serializable {
    private static final long serialVersionUID = 1L;
}
