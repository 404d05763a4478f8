package com.elnolin.card.data.entity.carts;

/**
 * The level between Base and BaseEntity; adds nothing of its own.
 */
public class BaseDiff extends Base {
    private static final long serialVersionUID = 1L;
}
