/*
 * Carries one kind name, set at construction and read by getKindName.
 */
package com.elnolin.card.event;

public class MenuKindEvent {

    private final String kindName;

    public MenuKindEvent(String kindName) {
        this.kindName = kindName;
    }

    public String getKindName() {
        return kindName;
    }
}
