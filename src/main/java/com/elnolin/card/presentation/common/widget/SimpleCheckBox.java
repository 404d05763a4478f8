/*
 * Makes a Button behave as a checkbox. Its state is kept in a field and copied to the view's
 * selected state, so selector drawables keyed on selection show it. Each click offers the opposite
 * state to an optional listener, which can veto the change.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class SimpleCheckBox extends Button implements View.OnClickListener {

    private Context context;

    /**
     * Copied to the selected state by setChecked, which is the only place it changes.
     */
    private boolean checked;

    private CheckedChangeListener onCheckedChangeListener;

    /**
     * Receives the proposed new state, which is the opposite of the current one.
     */
    public interface CheckedChangeListener {
        // 如果返回true，将不改变勾选的状态
        boolean onCheckedChange(SimpleCheckBox button, boolean checked);

    }

    public SimpleCheckBox(Context context) {
        super(context);
        // Only this constructor also sets a transparent background; instances inflated from XML
        // keep their styled background.
        init(context);
    }

    public SimpleCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        setOnClickListener(this);
    }

    private void init(Context context) {
        this.context = context;
        setOnClickListener(this);
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Does not notify the listener; only clicks consult it.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        this.setSelected(this.checked);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnCheckedChangeListener(CheckedChangeListener checkedChangeListener) {
        this.onCheckedChangeListener = checkedChangeListener;
    }

    @Override
    public void onClick(View v) {
        boolean checked = !this.checked;
        // With no listener, a click always toggles; an unchecked box whose listener returns false
        // also becomes checked.
        if (onCheckedChangeListener == null || !onCheckedChangeListener.onCheckedChange(this,
                checked)) {
            // Gives the same value as the proposed state, because isChecked still returns the old
            // state at this point.
            setChecked(!isChecked());
        }
    }

}
