/*
 * Pairs a tag string with a section string, both final and set once in the constructor.
 */
package com.elnolin.card.event;

public class TastePreferenceEvent {

    private final String tag;
    private final String section;

    public TastePreferenceEvent(String tag, String section) {
        this.tag = tag;
        this.section = section;
    }

    public String getTag() {
        return tag;
    }

    public String getSection() {
        return section;
    }
}
