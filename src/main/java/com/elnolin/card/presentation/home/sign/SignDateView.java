/*
 * A vertical LinearLayout that shows one sign-in day: a seed-count label on top and a day label
 * below it. bind fills both texts and applies the signed or unsigned style, and setSigned alone
 * can change that style later.
 */
package com.elnolin.card.presentation.home.sign;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.firemember.SignDayVo;
import com.elnolin.card.utils.CommonUtils;

public class SignDateView extends LinearLayout {
    private TextView seedText;
    private TextView dayText;

    public SignDateView(Context context) {
        this(context,null);
    }

    public SignDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        createViews();
    }

    /**
     * Both labels use 10sp centered text. The day label has 5 dp above and 4 dp below, which adds
     * to the item height that SignDateLayout reads.
     */
    private void createViews() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        seedText = new TextView(getContext());
        seedText.setGravity(Gravity.CENTER);
        seedText.setTextSize(10);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(seedText,layoutParams);

        dayText = new TextView(getContext());
        dayText.setGravity(Gravity.CENTER);
        dayText.setTextSize(10);
        layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = CommonUtils.dpToPx(getContext(), 5);
        layoutParams.bottomMargin = CommonUtils.dpToPx(getContext(),4);
        addView(dayText,layoutParams);
    }

    /**
     * The seed text is shown with a leading plus sign, and the day text is formatted from a string
     * resource using the day value.
     */
    public void bind(SignDayVo signDay, boolean signed) {
        setSigned(signed);
        seedText.setText("+" + signDay.getFireSeed());
        dayText.setText(getContext().getString(R.string.sign_in_days, signDay.getDay()));
    }

    /**
     * Changes both the seed background icon and the text colors of both labels, so a single call
     * fully switches a day's look.
     */
    public void setSigned(boolean signed) {
        seedText.setBackgroundResource(signed ? R.drawable.icon_signed_day : R.drawable.icon_unsigned_day);
        seedText.setTextColor(ContextCompat.getColor(getContext(),
                signed ? R.color.red_primary : R.color.content_color));
        dayText.setTextColor(ContextCompat.getColor(getContext(),
                signed ? R.color.title_color : R.color.content_color));
    }

    /**
     * Returns 0 until this view has been measured. SignDateLayout calls it from onLayout, after
     * measuring.
     */
    public int getSeedTextViewMeasureHeight() {
        return seedText.getMeasuredHeight();
    }
}
