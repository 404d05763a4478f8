package com.elnolin.card.data.entity.order;

import java.io.Serializable;

/**
 * What the diners of an order have paid in total.
 */
public class TotalPayInfoVo implements Serializable {
}
