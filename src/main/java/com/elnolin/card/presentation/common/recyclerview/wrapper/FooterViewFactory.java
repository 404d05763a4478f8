package com.elnolin.card.presentation.common.recyclerview.wrapper;

/**
 * The footer row of a RecyclerListWrapper.
 */
public interface FooterViewFactory extends ItemViewFactory {
}
