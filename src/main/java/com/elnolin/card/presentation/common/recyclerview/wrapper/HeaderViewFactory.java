package com.elnolin.card.presentation.common.recyclerview.wrapper;

/**
 * The header row of a RecyclerListWrapper.
 */
public interface HeaderViewFactory extends ItemViewFactory {
}
