/*
 * Draws the 28 index labels evenly down the view's height and maps each touch's y to one label. A
 * letter is reported only when the touched index changes, and the selection is cleared when the
 * finger lifts.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index bar: "!" (location), "*" (hot) and A to Z. Touching or sliding over a letter
 * reports it once per change.
 */
public class BladeView extends View {

    private static final String[] LETTERS = {"!", "*", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterSelectedListener listener;
    private int selected = -1;

    public BladeView(Context context) {
        this(context, null);
    }

    public BladeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnItemClickListener(OnLetterSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each label gets an equal slice of the height; for example, a 560-pixel view gives 20 per
        // label.
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * (i + 1) - paint.descent(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Clearing the selection lets the next touch report the same letter again.
            selected = -1;
            return true;
        }
        // For example, y = 100 on a 560-pixel view gives 100 / 560 * 28 = 5, which is "D".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Indexes outside the bar, such as from dragging below it, are skipped.
        if (index >= 0 && index < LETTERS.length && index != selected) {
            selected = index;
            if (listener != null) {
                listener.onLetterSelected(LETTERS[index]);
            }
        }
        // Returning true keeps the move events of this gesture coming, so sliding keeps selecting.
        return true;
    }

    public interface OnLetterSelectedListener {
        void onLetterSelected(String letter);
    }
}
