package com.elnolin.card.data.entity.privilege;

import java.io.Serializable;

/**
 * When a coupon was fetched.
 */
public class FetchedTimeVo implements Serializable {
}
