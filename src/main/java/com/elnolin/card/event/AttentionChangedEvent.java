/*
 * Carries a single changed flag, set once in the constructor and inherited by AttentionEvent.
 */
package com.elnolin.card.event;

public class AttentionChangedEvent {

    private final boolean changed;

    public AttentionChangedEvent(boolean changed) {
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }
}
