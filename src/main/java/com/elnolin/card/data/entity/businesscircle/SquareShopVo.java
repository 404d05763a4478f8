/*
 * Adds no members to FindShopVo; it only gives the same fields a distinct type.
 */
package com.elnolin.card.data.entity.businesscircle;

import com.elnolin.card.data.entity.findshops.FindShopVo;

public class SquareShopVo extends FindShopVo {

}
