/*
 * A button built from a FrameLayout holding one TextView that fills it, drawn through a
 * pill-shaped clip path. The TextView carries the text, colors and background, and the frame's own
 * background stays transparent, so what shows is the TextView cut to the rounded shape. XML
 * attributes set text, colors, size, background and padding once, at construction. Later setters
 * act on the TextView, and setEnabled switches between the stored enabled and disabled text
 * colors.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.elnolin.card.R;

public class RoundCornerButton extends FrameLayout {
    TextView textView;
    private Path clipPath;
    @ColorInt
    private int textColor = -1;
    @ColorInt
    private int disabledTextColor = -1;
    private Context context;

    public RoundCornerButton(Context context) {
        this(context, null);
    }

    public RoundCornerButton(Context context, AttributeSet attrs) {
        // Views are created before attributes are applied, because applyAttributes writes into the
        // TextView.
        super(context, attrs);
        this.context = context;
        this.initViews();
        if (attrs != null) {
            this.applyAttributes(attrs);
        }

    }

    private void applyAttributes(AttributeSet attributeSet) {
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attributeSet, R.styleable.RoundCornerButton);
        // Attributes are read by index: 6 is the text, 7 and 9 the enabled and disabled text
        // colors, 8 the text size and 0 the background resource. 1 is the overall padding, and 3,
        // 5, 4 and 2 are the left, top, right and bottom paddings.
        this.textView.setText(typedArray.getString(6));
        this.textColor = typedArray.getColor(7, -1);
        this.disabledTextColor = typedArray.getColor(9, -1);
        this.textView.setTextColor(this.textColor);
        float textSize = typedArray.getDimension(8, -1.0F);
        if (textSize != -1.0F) {
            // Pixels, matching what getDimension returns.
            this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        int background = typedArray.getResourceId(0, -1);
        if (background != -1) {
            this.textView.setBackgroundResource(background);
        }

        // An overall padding of -1, the default, means none was set, so the four side paddings are
        // used, each 0 when absent; the float dimensions are cut to whole pixels.
        int padding = (int) typedArray.getDimension(1, -1.0F);
        if (padding != -1) {
            this.textView.setPadding(padding, padding, padding, padding);
        } else {
            float paddingLeft = typedArray.getDimension(3, 0.0F);
            float paddingTop = typedArray.getDimension(5, 0.0F);
            float paddingRight = typedArray.getDimension(4, 0.0F);
            float paddingBottom = typedArray.getDimension(2, 0.0F);
            this.textView.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
        }

        typedArray.recycle();
    }

    private void initViews() {
        // FrameLayout skips onDraw by default; this makes the clip in onDraw run.
        this.setWillNotDraw(false);
        this.clipPath = new Path();
        this.textView = new TextView(this.getContext());
        FrameLayout.LayoutParams textLayoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        this.textView.setLayoutParams(textLayoutParam);
        this.textView.setBackgroundColor(this.getResources().getColor(R.color.red_primary));
        this.textView.setGravity(Gravity.CENTER);
        this.textView.setTextColor(Color.WHITE);
        // Not clickable, so touches pass to the frame, which handles the clicks.
        this.textView.setClickable(false);
        this.addView(this.textView);
        // Calls the superclass directly, because this class's setBackgroundColor forwards to the
        // TextView.
        super.setBackgroundColor(Color.TRANSPARENT);
        // A software layer, so the path clip is applied by software rendering rather than the
        // hardware pipeline.
        this.setLayerType(LAYER_TYPE_SOFTWARE, null);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = this.getWidth();
        int h = this.getHeight();
        int size = Math.min(w - this.getPaddingLeft() - this.getPaddingRight(), h - this.getPaddingTop() - this.getPaddingBottom());
        // 每次绘制前清空，避免圆角矩形在路径中不断累加
        this.clipPath.reset();
        // The radius is half the smaller content side, which turns the short ends into
        // semicircles; e.g. 300 x 80 px with no padding gives a radius of 40.
        this.clipPath.addRoundRect(new RectF(this.getPaddingLeft(), this.getPaddingTop(), (w - this.getPaddingRight()), (h - this.getPaddingBottom())), size / 2.0F, size / 2.0F, Path.Direction.CW);
        // The clip stays on the canvas when the children are drawn afterwards, so the TextView is
        // cut to the same shape.
        canvas.clipPath(this.clipPath);

        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            // Errors thrown while drawing are logged with their stack trace, and the draw carries
            // on.
            Logger.e(Log.getStackTraceString(e));
        }

    }

    public void setText(@StringRes int resId) {
        this.textView.setText(resId);
    }

    public void setText(String text) {
        this.textView.setText(text);
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        // Colors the TextView, not the frame, so the color shows inside the rounded clip.
        this.textView.setBackgroundColor(color);
    }

    public void setTextColor(@ColorInt int textColor) {
        // Also stored, so that setEnabled(true) restores this color.
        this.textColor = textColor;
        this.textView.setTextColor(textColor);
    }

    public void setTextSize(float textSize) {
        // The single-argument TextView.setTextSize takes sp, unlike the pixel size read from
        // attributes.
        this.textView.setTextSize(textSize);
    }

    public void setHeight(int height) {
        // Sets the TextView's height, not the frame's.
        this.textView.setHeight(height);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.textView.setEnabled(enabled);
        // Swaps to the colors read from attributes. setTextColor updates the enabled color, and
        // without attributes both default to -1.
        this.textView.setTextColor(enabled ? this.textColor : this.disabledTextColor);
    }
}
