/*
 * Reports each time the box gains focus through one optional listener, and getContentText returns
 * the current text as a String.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * Text box whose length limit comes from android:maxLength. The listener hears when the user
 * starts editing (the box gets focus).
 */
public class LimitEditText extends EditText {

    private OnLimitEditListener limitEditListener;

    public LimitEditText(Context context) {
        this(context, null);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view installs its own focus listener here, so a later setOnFocusChangeListener call
        // from outside replaces it and onLimitEdit is no longer heard.
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && limitEditListener != null) {
                    limitEditListener.onLimitEdit();
                }
            }
        });
    }

    public void setLimitEditListener(OnLimitEditListener listener) {
        limitEditListener = listener;
    }

    public String getContentText() {
        return getText().toString();
    }

    public interface OnLimitEditListener {
        void onLimitEdit();
    }
}
