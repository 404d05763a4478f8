/*
 * Callback that reports three integer values changed together.
 */
package com.elnolin.card.presentation.common.widget;

/**
 * 通用三个 int 回调
 */

public interface ThreeIntCallback {
    void onValuesChanged(int first, int second, int third);
}
