/*
 * Adds no members; it only fixes serialVersionUID on top of BaseDiff.
 */
package com.elnolin.card.data.entity.carts;

public class BaseEntity extends BaseDiff {
    private static final long serialVersionUID = 1L;
}
