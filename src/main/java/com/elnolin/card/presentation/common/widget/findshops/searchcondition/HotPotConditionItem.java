/*
 * A toggle chip: each tap flips a checked flag, swaps the condition text's background between the
 * selected and unselected drawables, and then notifies an optional listener.
 */
package com.elnolin.card.presentation.common.widget.findshops.searchcondition;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.presentation.home.findshops.result.listener.OnHotPotClickListener;

public class HotPotConditionItem extends FrameLayout {

    private TextView conditionView;
    /**
     * Starts false, but no background is applied until setChecked or a tap, so the first look
     * comes from the layout.
     */
    private boolean checked;
    private OnHotPotClickListener clickListener;

    public HotPotConditionItem(@NonNull Context context) {
        // The shorter constructors chain into the three-argument one, so inflation and click setup
        // run once whichever constructor is used.
        this(context, null);
    }

    public HotPotConditionItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotPotConditionItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
        setupClickListener();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.hotpot_condition_view, this);

        conditionView = (TextView) findViewById(R.id.condition_tv);
    }

    private void setupClickListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the time the listener runs, the background already shows the new state.
                setChecked(!checked);

                if (null != clickListener) {
                    clickListener.onHotPotClick();
                }
            }
        });
    }

    private void updateBackground() {
        if (checked) {
            conditionView.setBackgroundResource(R.drawable.hot_pot_condition_btn_selected);
        } else {
            conditionView.setBackgroundResource(R.drawable.hot_pot_condition_btn_unselected);
        }
    }

    /**
     * Setting the state from code redraws the background without notifying the listener; only a
     * tap does that.
     */
    public void setChecked(boolean isChecked) {
        this.checked = isChecked;

        updateBackground();
    }

    public void setOnHotPotClickListener(OnHotPotClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
