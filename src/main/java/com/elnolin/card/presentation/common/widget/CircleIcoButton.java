/*
 * Draws a round button entirely on a canvas: it fills and outlines a circle sized to the view,
 * scales a drawable into the upper half of that circle, and writes optional text beneath it.
 * Styling comes from XML attributes read once in the constructor, and a field keeps its default
 * when its attribute is absent. onDraw must call drawBackground first because it recomputes the
 * radius and centre from the current size, and drawIcon and drawText then read those values.
 * Setters store new values, and the ones that call invalidate repaint at once.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.elnolin.card.R;

public class CircleIcoButton extends View {

    /**
     * Circle radius in pixels, recomputed on every draw from the view size; it stays 0 until the
     * first draw.
     */
    private int radius = 0;

    @DrawableRes
    private int iconResId = R.drawable.ic_launcher;

    /**
     * Icon height divided by width, refreshed each time drawIcon decodes the icon.
     */
    private float bitmapRatio;

    private int fillColor = Color.parseColor("#e5333333");

    private int strokeColor = Color.WHITE;

    private float strokeWidth = 5.0F;

    private Paint paint;

    private int centerX;

    private int centerY;

    private String text;

    private int textColor = Color.WHITE;

    private float textSize = 20.0F;

    /**
     * Extra downward shift of the text baseline, added on top of a tenth of the view height below
     * the centre.
     */
    private float textOffset = 10.0F;

    /**
     * Value from 0 to 255 applied to the icon and text paints; the circle is unaffected because
     * drawBackground's setColor overwrites the paint alpha.
     */
    private int alpha = 255;

    /**
     * Holds a value only between obtainStyledAttributes and recycle inside the constructor, so
     * initAttributes depends on being called at exactly that point.
     */
    private TypedArray attributes;

    public CircleIcoButton(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);
        attributes = context.obtainStyledAttributes(attrs, R.styleable.CircleIcoButton);
        initAttributes();
        // Returns the array to the framework; attributes is not read after this.
        attributes.recycle();
    }

    public CircleIcoButton(Context context) {
        this(context, null);
    }

    public CircleIcoButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each read uses -1 as its default, so a result equal to -1 keeps the field's initial value;
     * indexes are positions in R.styleable.CircleIcoButton. Text has no default and stays null
     * when unset, and drawText treats null as no text.
     */
    private void initAttributes() {
        paint = new Paint();
        paint.setAntiAlias(true);

        if (attributes.getResourceId(3, -1) != -1) {
            iconResId = attributes.getResourceId(3, -1);
        }

        if (attributes.getColor(5, -1) != -1) {
            fillColor = attributes.getColor(5, -1);
        }

        if (attributes.getColor(6, -1) != -1) {
            strokeColor = attributes.getColor(6, -1);
        }

        if (attributes.getDimension(7, -1) != -1) {
            strokeWidth = attributes.getDimension(7, -1);
        }

        text = attributes.getString(0);

        if (attributes.getColor(1, -1) != -1) {
            textColor = attributes.getColor(1, -1);
        }

        if (attributes.getDimension(2, -1) != -1) {
            textSize = attributes.getDimension(2, -1);
        }

        if (attributes.getDimension(4, -1) != -1) {
            textOffset = attributes.getDimension(4, -1);
        }
    }

    /**
     * Order matters: drawBackground sets radius, centerX and centerY, which the icon and text
     * steps depend on.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        drawBackground(canvas);

        drawIcon(canvas);

        drawText(canvas);
    }

    public void setColorAndIcon(int fillColor, int iconRes) {
        this.fillColor = fillColor;
        this.iconResId = iconRes;
        invalidate();
    }

    /**
     * Does not invalidate, so the new alpha appears only on the next redraw triggered elsewhere.
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    private void drawText(Canvas canvas) {
        if (!TextUtils.isEmpty(text)) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            paint.setAlpha(alpha);
            float length = measureTextWidth(text);
            // Estimated pixel width is width units times text size. For "OK" (1.0 unit) at size 20
            // the width is 20, so drawing starts 13 px left of centre: half the width plus 3.
            float textLength = length * textSize;
            canvas.drawText(text, centerX - textLength / 2 - 3, centerY + getHeight() / 10 + textOffset, paint);
        }
    }

    //文字长度，中文为1,英文为0.5
    private float measureTextWidth(String text) {
        String chineseStr;
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        // Each character outside the 0x00-0xFF range becomes two asterisks, so halving the length
        // counts such characters as 1 and the rest as 0.5; for example "ab中" becomes "ab**",
        // length 4, result 2.0.
        chineseStr = text.replaceAll("[^\\x00-\\xff]", "**");
        return chineseStr.length() / 2.0f;
    }

    private void drawIcon(Canvas canvas) {
        //获取图片
        Bitmap centerBitmap = BitmapFactory.decodeResource(getResources(), iconResId);
        bitmapRatio = centerBitmap.getHeight() * 1.0F / centerBitmap.getWidth();
        // An angle of atan(2·ratio) makes the box's half-height over half-width equal ratio, so
        // the icon keeps its aspect. For a square icon and radius 100, the angle is about 63.4°,
        // and gaugeW and gaugeH both come to about 40.2, giving an 80×80 box.
        double angel = Math.atan(bitmapRatio * 2);
        float gaugeW = (float) (radius * Math.cos(angel) * 0.9f);
        float gaugeH = 0.9f * ((float) (Math.sin(angel) * radius) / 2.0f);
        float centerX = this.centerX;
        // Raising the box centre by its half-height, less 5 px, puts the icon's bottom edge 5 px
        // below the circle centre and leaves the lower half free for text.
        float centerY = this.centerY - gaugeH + 5;
        RectF centerRectF = new RectF(centerX - gaugeW, centerY - gaugeH, centerX + gaugeW, centerY + gaugeH);
        Paint centerPaint = new Paint();
        centerPaint.setAlpha(alpha);
        centerPaint.setAntiAlias(true);
        centerPaint.setFilterBitmap(true);
        centerPaint.setStyle(Paint.Style.STROKE);
        //画中央图片
        canvas.drawBitmap(centerBitmap, null, centerRectF, centerPaint);
    }

    private void drawBackground(Canvas canvas) {
        // The 5 px margin keeps the default stroke inside the view; for example, a 200×160 view
        // gets radius 75 centred at (100, 80).
        radius = Math.min(getWidth(), getHeight()) / 2 - 5;
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;

        //填充效果
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawCircle(centerX, centerY, radius, paint);

        //描边效果
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
