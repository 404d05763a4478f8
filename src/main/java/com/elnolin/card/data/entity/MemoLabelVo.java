package com.elnolin.card.data.entity;

import com.elnolin.card.presentation.common.widget.memotag.MemoTag;

import java.io.Serializable;

/**
 * A memo label offered for a cart; checked marks the ones the diner picks.
 */
public class MemoLabelVo implements MemoTag, Serializable {
    private String text;
    private boolean checked;

    public String getText() { return text; }

    public boolean isChecked() { return checked; }

    public void setChecked(boolean checked) { this.checked = checked; }
}
