package com.elnolin.card.data.entity.carts;

import java.io.Serializable;

/**
 * 各物料组子项本地购物车
 */
public class GroupChildCartVo extends CartVo implements Serializable {

}
