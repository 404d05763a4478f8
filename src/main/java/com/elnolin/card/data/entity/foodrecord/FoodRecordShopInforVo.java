package com.elnolin.card.data.entity.foodrecord;

import java.io.Serializable;

/**
 * A shop of the food record.
 */
public class FoodRecordShopInforVo implements Serializable {
}
