package com.elnolin.card.presentation.common.widget.radiobutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical group in which at most one added button is checked. Tapping a button checks it and
 * tells the listener its id; other views (dividers) may sit between the buttons.
 */
public class SimpleRadioGroup extends LinearLayout {

    private CheckedChangeListener listener;

    public SimpleRadioGroup(Context context) {
        this(context, null);
    }

    public SimpleRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        this.listener = listener;
    }

    public void addButton(final SimpleRadioButton button) {
        if (button.getId() == View.NO_ID) {
            button.setId(View.generateViewId());
        }
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setButtonChecked(button, true);
            }
        });
        addView(button);
    }

    /**
     * Checking a button unchecks the others and notifies the listener.
     */
    public void setButtonChecked(SimpleRadioButton button, boolean checked) {
        if (checked) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof SimpleRadioButton && child != button) {
                    ((SimpleRadioButton) child).setChecked(false);
                }
            }
        }
        button.setChecked(checked);
        if (checked && listener != null) {
            listener.onCheckedChanged(this, button.getId());
        }
    }

    public interface CheckedChangeListener {
        void onCheckedChanged(SimpleRadioGroup group, int id);
    }
}
