/*
 * Draws a filled rounded rectangle behind its children, with two circular notches cut out of the
 * top and bottom corners of one vertical edge. The fill color comes from the XML attributes or
 * from setBackground. The attributes are read once in the constructor. onSizeChanged marks the
 * shape stale, and onDraw rebuilds the hole and content paths from the measured size only then,
 * before subtracting the holes from the content and filling the result with the shared paint. The
 * notched edge keeps square corners and the opposite edge gets the corner radius.
 */
package com.elnolin.card.presentation.common.widget.coupon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.elnolin.card.R;

public class CouponBgLayout extends FrameLayout{



    /**
     * Edge selector read from the side attribute: 0 puts the notches on the right edge and rounds
     * the left corners, and any other value mirrors this to the left edge.
     */
    private int side;
    private int bgColor;
    private float cornerRadius;
    private float notchRadius;
    private Paint paint;

    private Path holePath;
    private Path contentPath;
    private RectF rect;

    /**
     * Both paths are built on the first draw after a size change from the measured size and
     * reused on every later draw until the size changes again.
     */
    private boolean shapeBuilt;

    public CouponBgLayout(@NonNull Context context) {
        this(context, null);
    }

    public CouponBgLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponBgLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray tpyArray =
                this.getContext().obtainStyledAttributes(attrs, R.styleable.CouponBgLayout);
        // styleable indices: 0 background color, 1 corner radius, 2 notch radius, 3 side
        this.side = tpyArray.getInt(3, 0);
        // When the attribute is absent, the fallback -1 is the color int of opaque white.
        this.bgColor = tpyArray.getColor(0, -1);
        this.cornerRadius = tpyArray.getDimension(1, 0);
        this.notchRadius = tpyArray.getDimension(2, 0);

        tpyArray.recycle();

        initDrawing();
    }

    private void initDrawing() {

        // A ViewGroup skips onDraw by default, so without this call the background shape would
        // never be drawn.
        setWillNotDraw(false);

        paint = new Paint();
        paint.setColor(bgColor);
        paint.setAntiAlias(true);

        paint.setStyle(Paint.Style.FILL);

        holePath = new Path();

        contentPath = new Path();

        rect = new RectF();
    }


    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Forces onDraw to rebuild both paths against the new width and height instead of reusing
        // shapes sized for the old bounds.
        shapeBuilt = false;
    }

    @Override protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if (!shapeBuilt) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();

            rect.right = width;
            rect.bottom = height;

            holePath.reset();
            contentPath.reset();
            if (side == 0) {

                // hole
                holePath.addCircle(width, 0, notchRadius, Path.Direction.CCW);
                // Each circle is centred on a corner point, so only a quarter of it overlaps the
                // rectangle. For width 300, height 120 and notch radius 10, the bites are quarter
                // discs of radius 10 at (300,0) and (300,120).
                holePath.addCircle(width, height, notchRadius, Path.Direction.CCW);

                // content
                float radiusTL = cornerRadius;
                float radiusTR = 0;
                float radiusBL = cornerRadius;
                float radiusBR = 0;

                float radiusTLY = radiusTL;
                float radiusTRY = radiusTR;
                float radiusBLY = radiusBL;
                float radiusBRY = radiusBR;

                // Path.addRoundRect takes x/y radius pairs in the order top-left, top-right,
                // bottom-right, bottom-left. The notched edge gets zero, so each notch meets a
                // square corner.
                float[] radii =
                        new float[] {
                                radiusTL, radiusTLY, radiusTR, radiusTRY, radiusBR, radiusBRY,
                                radiusBL, radiusBLY
                        };
                contentPath.addRoundRect(rect, radii, Path.Direction.CW);
            } else {
                // hole
                holePath.addCircle(0, 0, notchRadius, Path.Direction.CCW);
                holePath.addCircle(0, height, notchRadius, Path.Direction.CCW);

                // content
                float radiusTL = 0;
                float radiusTR = cornerRadius;
                float radiusBL = 0;
                float radiusBR = cornerRadius;

                float radiusTLY = radiusTL;
                float radiusTRY = radiusTR;
                float radiusBLY = radiusBL;
                float radiusBRY = radiusBR;

                float[] radii =
                        new float[] {
                                radiusTL, radiusTLY, radiusTR, radiusTRY, radiusBR, radiusBRY,
                                radiusBL, radiusBLY
                        };
                contentPath.addRoundRect(rect, radii, Path.Direction.CW);
            }

            shapeBuilt = true;
        }

        // From KitKat on, the holes are removed from the content path itself, and Path.op replaces
        // contentPath with the difference. Older versions instead clip the holes out of the canvas
        // and then fill the unchanged content path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            contentPath.op(holePath, Path.Op.DIFFERENCE); // Difference operator since Kitkat
            canvas.drawPath(contentPath, paint);
        } else {
            canvas.clipPath(holePath, Region.Op.DIFFERENCE); // Pre-Kitkat way
            canvas.drawPath(contentPath, paint);
        }
    }


    /**
     * Takes a color int rather than a Drawable, so it overloads View.setBackground. It recolors
     * the shared paint, so the new color shows on the next draw without the paths being rebuilt.
     */
    public void setBackground(@ColorInt int backgroundColor) {
        this.bgColor = backgroundColor;
        this.paint.setColor(bgColor);
        this.requestLayout();
    }

}
