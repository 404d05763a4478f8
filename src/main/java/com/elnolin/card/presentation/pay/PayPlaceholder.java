/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.elnolin.card.presentation.pay;

public class PayPlaceholder {
}
