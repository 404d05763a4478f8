/*
 * States of the load-more footer, which FooterViewHolder.setStatus maps to visibility, animation
 * and text.
 */
package com.elnolin.card.presentation.common.widget.swiperefresh;

public enum LoadMoreStatus {

    /**
     * 隐藏
     */
    GONE,
    /**
     * 正在加载
     */
    LOADING,

    /**
     * 没有数据
     */
    END,


    /**
     * 加载失败
     */
    FAILED


}
