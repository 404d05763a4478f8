/*
 * Pairs a drawn step indicator with a row of text labels placed under its circles. setSteps hands
 * the step list to the indicator, which returns the index of the last completed step. The
 * indicator then calls back onStepsChanged, which builds a fresh TextView for each step, centres
 * it on that circle's x from the indicator's centre list, and colours it by whether its index is
 * at or before the completed index. The step list is shared by reference with the indicator, so
 * status and text changes made here are seen by both. Line colours and icons pass straight through
 * to the indicator; text colours and size are kept here and only take effect when the labels are
 * next rebuilt.
 */
package com.elnolin.card.presentation.common.widget.stepbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnolin.card.R;

import java.util.List;

public class HorizontalStepView extends LinearLayout implements HorizontalStepsViewIndicator.OnDrawListener {
    private HorizontalStepsViewIndicator stepsIndicator;

    private List<StepInfo> steps;
    /**
     * Index of the last step whose status is completed, as returned by the indicator; -1 when none
     * is, so every label then gets the uncompleted colour.
     */
    private int completedPosition;

    private RelativeLayout textContainer;

    /**
     * Holds only the most recently built label; each rebuild replaces it.
     */
    private TextView stepTextView;

    private int uncompletedTextColor = ContextCompat.getColor(getContext(), R.color.uncompleted_text_color);

    private int completedTextColor = ContextCompat.getColor(getContext(), android.R.color.white);
    private int textSize = 14;


    public HorizontalStepView(Context context) {
        this(context, null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        // Inflating with this view as the root attaches the layout's children to this
        // LinearLayout, so the ids below are found among them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_horizontal_stepsview, this);
        stepsIndicator = (HorizontalStepsViewIndicator) view.findViewById(R.id.steps_indicator);
        // Registering here means the first size change or draw already routes to onStepsChanged,
        // which builds no labels until steps is non-null.
        stepsIndicator.setOnDrawListener(this);
        textContainer = (RelativeLayout) view.findViewById(R.id.rl_text_container);

    }


    public HorizontalStepView setSteps(List<StepInfo> steps) {
        this.steps = steps;
        // The indicator calls onStepsChanged from inside its setSteps, before completedPosition is
        // updated here; labels get the new colours on the redraw that the indicator's invalidate
        // triggers afterwards.
        completedPosition = stepsIndicator.setSteps(this.steps);
        return this;
    }

    /**
     * Stored only; takes effect when onStepsChanged next rebuilds the labels.
     */
    public HorizontalStepView setUncompletedTextColor(int uncompletedTextColor) {
        this.uncompletedTextColor = uncompletedTextColor;
        return this;
    }

    public HorizontalStepView setCompletedTextColor(int completedTextColor) {
        this.completedTextColor = completedTextColor;
        return this;
    }


    /**
     * Passed straight to the indicator, which applies it to its paint at its next draw.
     */
    public HorizontalStepView setUnCompletedLineColor(int unCompletedLineColor) {
        stepsIndicator.setUnCompletedLineColor(unCompletedLineColor);
        return this;
    }


    public HorizontalStepView setCompletedLineColor(int completedLineColor) {
        stepsIndicator.setCompletedLineColor(completedLineColor);
        return this;
    }

    public HorizontalStepView setDefaultIcon(Drawable defaultIcon) {
        stepsIndicator.setDefaultIcon(defaultIcon);
        return this;
    }

    public HorizontalStepView setCompleteIcon(Drawable solidCircleDrawable) {
        stepsIndicator.setCompleteIcon(solidCircleDrawable);
        return this;
    }

    public HorizontalStepView setAttentionIcon(Drawable attentionIcon) {
        stepsIndicator.setAttentionIcon(attentionIcon);
        return this;
    }

    /**
     * Zero or negative sizes are ignored; the value is in sp and is applied at the next label
     * rebuild.
     */
    public HorizontalStepView setTextSize(int textSize) {
        if(textSize > 0) {
            this.textSize = textSize;
        }
        return this;
    }

    // stepNo is 1-based
    public HorizontalStepView setStepText(final int stepNo,String content) {
        // Updates the shared StepInfo only, so labels show the new text after the next rebuild; a
        // null list or an out-of-range stepNo such as 0 or steps.size()+1 is ignored.
        if(steps != null) {
            if(stepNo>=1 && stepNo<=steps.size()) {
                steps.get(stepNo-1).setText(content);
            }
        }
        return this;
    }


    // applies stepStatus to the first num steps
    public void updateStatus(int num , int stepStatus) {
        // Example: with 4 steps, updateStatus(2, STATUS_COMPLETED) marks steps 0 and 1. A num
        // above the size covers every step, and 0 changes nothing but still re-runs setSteps,
        // which recomputes completedPosition and the centres.
        if(steps != null && num >= 0) {
            for(int i = 0 ; i < steps.size() ; i++) {
                if(i<num) {
                    steps.get(i).setStatus(stepStatus);
                }
            }
            setSteps(steps);
        }
    }


    // lays out one label centred under each step circle
    @Override
    public void onStepsChanged() {
        if (textContainer != null) {
            // Old labels are dropped first because this runs on every indicator draw as well as on
            // step changes.
            textContainer.removeAllViews();
            List<Float> circleCenterPointPositionList = stepsIndicator.getCircleCenterPointPositionList();
            if (steps != null && circleCenterPointPositionList != null && circleCenterPointPositionList.size() > 0) {
                for (int i = 0; i < steps.size(); i++) {
                    stepTextView = new TextView(getContext());
                    stepTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    stepTextView.setText(steps.get(i).getText());
                    // An UNSPECIFIED spec measures the label at its natural width before it is
                    // attached, which the centring below needs.
                    int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                    stepTextView.measure(spec, spec);
                    int measuredWidth = stepTextView.getMeasuredWidth();
                    // Example: a circle centre at 150 px and a measured width of 41 px give x =
                    // 150 - 20 = 130, because the integer halving drops the remainder.
                    stepTextView.setX(circleCenterPointPositionList.get(i) - measuredWidth / 2);
                    LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    stepTextView.setPadding(1, 1, 1, 1);
                    stepTextView.setLayoutParams(params);
                    // Labels at or before the last completed index use the completed colour, even
                    // for an earlier step whose own status is not completed.
                    if(i <= completedPosition) {
                        stepTextView.setTextColor(completedTextColor);
                    } else {
                        stepTextView.setTextColor(uncompletedTextColor);
                    }
                    textContainer.addView(stepTextView);
                }
            }
        }
    }
}
