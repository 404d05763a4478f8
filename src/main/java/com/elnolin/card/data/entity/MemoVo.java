/*
 * Serializable holder for an ordered linked list of memo labels.
 */
package com.elnolin.card.data.entity;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * 备注label
 */
public class MemoVo implements Serializable {
    private LinkedList<MemoLabelVo> memoLabelList;

    public List<MemoLabelVo> getMemoLabelList() {
        return memoLabelList;
    }

    /**
     * The setter requires a LinkedList while the getter exposes it as a List; both refer to the
     * same instance.
     */
    public void setMemoLabelList(LinkedList<MemoLabelVo> memoLabelList) {
        this.memoLabelList = memoLabelList;
    }
}
