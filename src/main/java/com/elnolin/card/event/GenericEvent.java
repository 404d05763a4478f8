/*
 * Carries one visible flag, fixed when the event is built.
 */
package com.elnolin.card.event;

public class GenericEvent {

    private final boolean visible;

    public GenericEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
