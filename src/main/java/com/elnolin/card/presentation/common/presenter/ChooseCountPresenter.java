package com.elnolin.card.presentation.common.presenter;

/**
 * Text that can be shown with a placeholder mark replaced, keeping its styling.
 */
public interface ChooseCountPresenter {

    /**
     * @return the text with every occurrence of mark replaced by replacement (null means "")
     */
    CharSequence format(String mark, String replacement);
}
