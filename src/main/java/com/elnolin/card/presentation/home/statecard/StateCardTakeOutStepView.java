/*
 * Draws a take-out progress strip of labelled steps and highlights one of two of them. setSteps
 * sets the three label texts and, for the current step, swaps its point icon and enlarges, whitens
 * and bolds its label. onLayout then recenters the second and third labels under their points
 * after every layout pass.
 */
package com.elnolin.card.presentation.home.statecard;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.card.R;
import com.elnolin.card.utils.CommonUtils;

public class StateCardTakeOutStepView extends FrameLayout {

    private Context context;

    /**
     * Step codes for setSteps: FOOD_READY styles step3 and point3, WAITING_FOR_DINNING styles
     * step2 and point2; any other value changes only the texts.
     */
    public static final int FOOD_READY=3;
    public static final int WAITING_FOR_DINNING=2;

    @BindView(R.id.text2)
    TextView step2;
    @BindView(R.id.text3)
    TextView step3;
    @BindView(R.id.text4)
    TextView step4;
    @BindView(R.id.point2)
    ImageView point2;
    @BindView(R.id.point3)
    ImageView point3;

    public StateCardTakeOutStepView(@NonNull Context context) {
        this(context,null);
    }

    public StateCardTakeOutStepView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public StateCardTakeOutStepView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView(context);
    }


    public void setSteps(String step2Text,String step3Text,String step4Text,int currentStep){
        if(currentStep==WAITING_FOR_DINNING){
            point2.setImageResource(R.drawable.icn_takeout);
            // setTextSize(float) takes scaled pixels, so the size follows the user's font scale.
            step2.setTextSize(16);
            step2.setTextColor(getResources().getColor(R.color.white));
            step2.getPaint().setFakeBoldText(true);
            // Replaces the label's layout params with wrap-content plus an 8dp bottom margin
            // converted by CommonUtils.dpToPx; params given in the layout file are not kept.
            LinearLayout.LayoutParams textlParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            textlParams.setMargins(0, 0, 0, CommonUtils.dpToPx(context, 8));
            step2.setLayoutParams(textlParams);
        }else if(currentStep==FOOD_READY){
            point3.setImageResource(R.drawable.icn_takeout);
            step3.setTextSize(16);
            step3.setTextColor(getResources().getColor(R.color.white));
            step3.getPaint().setFakeBoldText(true);
            LinearLayout.LayoutParams textlParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            textlParams.setMargins(0, 0, 0, CommonUtils.dpToPx(context, 8));
            step3.setLayoutParams(textlParams);
        }
        step2.setText(step2Text);
        step3.setText(step3Text);
        step4.setText(step4Text);
    }

    private void initView(Context context){
        View view= LayoutInflater.from(context).inflate(R.layout.take_out_step,this);
        ButterKnife.bind(this,view);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Runs after super has placed children, so point and label bounds are final here. Example:
        // point left 100, width 20, label width 60 gives label left 100 + (10 - 30) = 80 and right
        // 100 + 10 + 30 = 140, centred on x = 110; integer halving can shift odd widths by a
        // pixel.
        int pointLeft2=point2.getLeft();
        int width2=point2.getWidth();
        int textWidth2=step2.getWidth();
        step2.setLeft(pointLeft2+(width2/2-textWidth2/2));//center the text under its point
        step2.setRight(pointLeft2+width2/2+textWidth2/2);

        int pointLeft3=point3.getLeft();
        int width3=point3.getWidth();
        int textWidth3=step3.getWidth();

        // step4 stays where the layout placed it.
        step3.setLeft(pointLeft3+(width3/2-textWidth3/2));
        step3.setRight(pointLeft3+width3/2+textWidth3/2);
       
    }
}
