package com.elnolin.card.data.entity;

import java.io.Serializable;

/**
 * The shops the user follows.
 */
public class FollowShopVo implements Serializable {
}
