/*
 * A toggle button used as a tag chip. It has no on/off labels, so its text stays whatever setText
 * gives it, and a checkEnable flag can lock it unchecked.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.elnolin.card.R;

public class TagView extends ToggleButton {
    /**
     * While false, setChecked is ignored and the button stays unchecked.
     */
    private boolean checkEnable = true;

    public TagView(Context context) {
        super(context);
        initStyle();
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle();
    }

    public TagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
        initStyle();
    }

    private void initStyle() {
        // Null on/off text stops ToggleButton from replacing the text when the state changes.
        setTextOn(null);
        setTextOff(null);
        setText("");

        setAllCaps(false);
        setTextColor(Color.rgb(0x66, 0x66, 0x66));
        setBackgroundResource(R.drawable.tag_bg_transparent);
    }

    public void setCheckEnable(boolean checkEnable) {
        this.checkEnable = checkEnable;
        // Calls super because the override below ignores the call once checkEnable is false.
        if (!this.checkEnable) {
            super.setChecked(false);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Clicks toggle through setChecked as well, so a locked button also ignores taps.
        if (checkEnable) {
            super.setChecked(checked);
        }
    }
}
