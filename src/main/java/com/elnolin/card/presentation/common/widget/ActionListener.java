/*
 * Callback that reports an action as an integer type plus a tag object.
 */
package com.elnolin.card.presentation.common.widget;

public interface ActionListener {

    void onAction(int actionType, Object tag);
}
