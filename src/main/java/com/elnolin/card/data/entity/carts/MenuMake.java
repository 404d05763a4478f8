package com.elnolin.card.data.entity.carts;

import java.io.Serializable;

/**
 * A make (做法) bound to a menu.
 */
public class MenuMake implements Serializable {
}
