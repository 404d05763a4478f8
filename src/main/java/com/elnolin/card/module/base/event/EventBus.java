/*
 * Declares an empty public class in the event package; it has no fields or methods.
 */
package com.elnolin.card.module.base.event;

public class EventBus {
}
