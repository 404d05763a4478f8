/*
 * Marker event with no fields; only its type reaches the receivers.
 */
package com.elnolin.card.event;

public class CartRefreshEvent {
}
