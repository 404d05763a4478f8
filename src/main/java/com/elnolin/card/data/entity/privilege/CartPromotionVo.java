package com.elnolin.card.data.entity.privilege;

import java.io.Serializable;

/**
 * A promotion applied to a cart.
 */
public class CartPromotionVo implements Serializable {
}
