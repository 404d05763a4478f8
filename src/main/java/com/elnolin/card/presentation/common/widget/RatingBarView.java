package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars. When clickable, tapping the n-th star sets n stars and reports n to the
 * rating listener.
 */
public class RatingBarView extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private boolean mClickable = true;
    private OnRatingListener onRatingListener;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickable) {
                        int rating = indexOfChild(v) + 1;
                        setStar(rating);
                        if (onRatingListener != null) {
                            onRatingListener.onRating(RatingBarView.this, rating);
                        }
                    }
                }
            });
            addView(star);
        }
        setStar(0);
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }

    /**
     * Fills the first count stars; values outside 0..5 are clamped.
     */
    public void setStar(int count) {
        int filled = Math.max(0, Math.min(STAR_COUNT, count));
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < filled
                    ? android.R.drawable.star_big_on : android.R.drawable.star_big_off);
        }
    }

    /**
     * Rounds to the nearest whole star.
     */
    public void setStar(double count) {
        setStar((int) Math.round(count));
    }

    /**
     * Same as setStar; the star bar has no animation, so animate changes nothing.
     */
    public void setRating(int count, boolean animate) {
        setStar(count);
    }

    public interface OnRatingListener {
        void onRating(Object sender, int rating);
    }
}
