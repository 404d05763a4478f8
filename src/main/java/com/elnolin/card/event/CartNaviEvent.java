package com.elnolin.card.event;

/**
 * Switches the cart screen to the fragment named by tag.
 */
public class CartNaviEvent {

    private final String tag;

    private final boolean takeOut;

    public CartNaviEvent(String tag) {
        this(tag, false);
    }

    public CartNaviEvent(String tag, boolean takeOut) {
        this.tag = tag;
        this.takeOut = takeOut;
    }

    public String getTag() {
        return tag;
    }
}
