/*
 * Draws a red right triangle over the top-left half of the view, with corners at the top-left, the
 * bottom-left and the top-right, and a number in white on top of it. XML attributes set the
 * number, the text size and the text position, and setNum changes the number and redraws.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.utils.CommonUtils;

public class RankView extends View {
    int num;
    /**
     * Default used as pixels by the one-argument constructor, which also leaves textX and textY at
     * 0.
     */
    float textSize = 15;
    float textX, textY;
    Paint paint;
    Context context;
    TypedArray typedArray;

    public RankView(Context context) {
        super(context);
        init(context);
    }

    public RankView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Attributes are read by index: 1 is the number, 0 the text size in pixels, and 2 and 3
        // the text x and y in dp, which default to 10 and 15.
        typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RankView);
        num = typedArray.getInt(1, 0);
        textSize = typedArray.getDimension(0, 15);
        textX = typedArray.getFloat(2, 10);
        textY = typedArray.getFloat(3, 15);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        paint = new Paint();
    }

    public void setNum(int num) {
        this.num = num;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        paint.setColor(Color.RED);
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(0, height);
        path.lineTo(width, 0);
        canvas.drawPath(path, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        // textY is the text baseline, so the digits sit above it; both offsets are converted from
        // dp on every draw.
        canvas.drawText(String.valueOf(num),CommonUtils.dpToPx(context,textX),CommonUtils.dpToPx(context,textY),paint);
    }
}
