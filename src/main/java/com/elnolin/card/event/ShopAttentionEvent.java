/*
 * Three final values are set at construction: a changed flag, a shop entity id and an attention
 * flag, each with its own getter.
 */
package com.elnolin.card.event;

public class ShopAttentionEvent {

    private final boolean changed;
    private final String entityId;
    /**
     * Kept apart from changed, so receivers can read the flag's value even when changed is false.
     */
    private final boolean attention;

    public ShopAttentionEvent(boolean changed, String entityId, boolean attention) {
        this.changed = changed;
        this.entityId = entityId;
        this.attention = attention;
    }

    public boolean isChanged() {
        return changed;
    }

    public String getEntityId() {
        return entityId;
    }

    public boolean isAttention() {
        return attention;
    }
}
