/*
 * Callback with a single method that takes a source string to load.
 */
package com.elnolin.card.presentation.home.shopinfo;

public interface ShopInfoCallback {
    void load(String source);
}
