/*
 * No-op default callbacks, so an implementer overrides only the change or save notice it needs.
 */
package com.elnolin.card.presentation.user.preference;

/**
 *
 * 菜品标签数据修改后提供给展示界面通知更新展示
 *
 */
public interface DataChangeListener {
    // 是否改变，通知适配器更新
    default void notifyAdapterChanged(boolean modification) {
    }

    default void onSaveResult(boolean isSuccess) {
    }
}
