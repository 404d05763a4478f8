/*
 * Carries one lineUpForOther flag, set once in the constructor and never changed.
 */
package com.elnolin.card.event;

public class LineUpStatusEvent {

    private final boolean lineUpForOther;

    public LineUpStatusEvent(boolean lineUpForOther) {
        this.lineUpForOther = lineUpForOther;
    }

    public boolean isLineUpForOther() {
        return lineUpForOther;
    }
}
