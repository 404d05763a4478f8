/*
 * Wraps one JpushMessager in a final field so it can travel as an event.
 */
package com.elnolin.card.event;

import com.elnolin.card.data.JpushMessager;

public class JpushEvent {

    private final JpushMessager messager;

    public JpushEvent(JpushMessager messager) {
        this.messager = messager;
    }

    public JpushMessager getMessager() {
        return messager;
    }
}
