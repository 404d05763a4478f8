/*
 * Marker event with no fields; its type alone tells receivers what happened.
 */
package com.elnolin.card.event;

public class UpdateCloudCartsEvent {
}
