package com.elnolin.card.event;

/**
 * Posted when a shop is followed or unfollowed; it reaches AttentionChangedEvent subscribers.
 */
public class AttentionEvent extends AttentionChangedEvent {

    public AttentionEvent(boolean changed) {
        super(changed);
    }
}
