/*
 * Integer constants for invoice states, kept as an annotation retained only in source.
 */
package com.elnolin.card.presentation.shop.invoice;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface InvoiceStates {
    int STATE_NONE = 0;
    int STATE_PENDING = 1;
    int STATE_ISSUED = 2;
    int STATE_CANCELLED = 3;
}
