package com.elnolin.card;

import com.elnolin.card.data.api.ConfigCache;

/**
 * The local card / order cache (diners and memo of the current table); see ConfigCache.
 */
public class CardCache {

    public static ConfigCache getInstance() {
        return ConfigCache.getInstance();
    }
}
