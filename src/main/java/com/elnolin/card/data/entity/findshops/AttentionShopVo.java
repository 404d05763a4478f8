/*
 * Adds nothing to FindShopVo; it is a separate subtype that carries exactly the inherited fields.
 */
package com.elnolin.card.data.entity.findshops;

public class AttentionShopVo extends FindShopVo {
}
