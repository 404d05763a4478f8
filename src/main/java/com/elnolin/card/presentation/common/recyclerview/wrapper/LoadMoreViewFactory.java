package com.elnolin.card.presentation.common.recyclerview.wrapper;

/**
 * The load-more row of a RecyclerListWrapper.
 */
public interface LoadMoreViewFactory extends ItemViewFactory {
}
