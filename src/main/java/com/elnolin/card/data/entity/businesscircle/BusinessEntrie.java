package com.elnolin.card.data.entity.businesscircle;

import java.io.Serializable;

/**
 * An entry of the business circle.
 */
public class BusinessEntrie implements Serializable {
}
