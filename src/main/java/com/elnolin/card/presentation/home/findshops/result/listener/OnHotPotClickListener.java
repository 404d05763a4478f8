package com.elnolin.card.presentation.home.findshops.result.listener;

/**
 * Told when the hot-pot filter chip is tapped.
 */
public interface OnHotPotClickListener {
    void onHotPotClick();
}
