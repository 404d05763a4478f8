/*
 * Checkable labelled item shown and toggled by the memo tag views.
 */
package com.elnolin.card.presentation.common.widget.memotag;

public interface MemoTag {
    public String getText();
    public boolean isChecked();
    public void setChecked(boolean isChecked);
}
